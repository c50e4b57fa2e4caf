/*
 * Shows a dialog built by the subclass and, on OK, saves its change lines as the next Flyway
 * versioned migration in the project's src/main/resources/db/migration. The new file's number is
 * one past the highest existing version.
 */
package com.intellij.flyway.action

import com.intellij.jpa.jpb.model.action.JpbProjectAction
import com.intellij.liquibase.common.gui.ChangeLogCreationInfo
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import java.io.File

/** On OK of its dialog, writes the changes to the project's next Flyway versioned migration. */
abstract class CreateDiffFlywayAction : JpbProjectAction() {
    abstract val diffDialogTitle: String

    abstract fun createDiffChangeLogDialog(project: Project, e: AnActionEvent): ChangeLogCreationInfo

    override fun doActionPerformed(e: AnActionEvent, project: Project) {
        val dialog = createDiffChangeLogDialog(project, e)
        if (!dialog.showAndGet()) return

        val folder = File(project.basePath, "src/main/resources/db/migration").apply { mkdirs() }
        // V2__init.sql gives 2. A name with no number after V, such as README, counts as 0. An
        // empty folder gives 0, so the new file is V1.
        val version = folder.list()!!.maxOfOrNull { it.substringBefore("__").removePrefix("V").toIntOrNull() ?: 0 } ?: 0
        File(folder, "V${version + 1}__${dialog.fileName}.sql").writeText(dialog.changes.joinToString("\n", postfix = "\n"))
    }
}
