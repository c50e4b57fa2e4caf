/*
 * A dialog shows the DDL that the JPA model derives for one entity class, as the text of a plain
 * text area. Its title comes from the Flyway message bundle.
 */
package com.intellij.flyway.action.generation.ed

import com.intellij.flyway.msg.FlywayResourceBundle
import com.intellij.jpa.jpb.model.model.EntityPsi
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.psi.PsiClass
import javax.swing.JTextArea

/** Shows the DDL that creates the table of [entity]. */
class GenerateDdlByEntityDialog(project: Project, private val entity: PsiClass) : DialogWrapper(project) {
    init {
        title = FlywayResourceBundle.message("flyway.generate.ddl")
    }

    override fun createCenterPanel() = JTextArea(EntityPsi.getInstance(entity).ddl)
}
