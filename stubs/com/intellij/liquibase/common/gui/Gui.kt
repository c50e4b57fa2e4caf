// Stand-in for the Liquibase plug-in's init dialog.
package com.intellij.liquibase.common.gui

import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.jpa.jpb.model.model.EntityPsi
import com.intellij.jpa.jpb.model.util.*
import com.intellij.openapi.project.*
import com.intellij.openapi.ui.DialogWrapper
import java.io.File
import javax.swing.*

interface ChangeLogCreationInfo { val fileName: String; val changes: List<String>; fun showAndGet(): Boolean }
enum class DiffScope { SelectedEntities }
class DataSourceField : JComboBox<String>() { fun selectByDataSourceId(id: String) { addItem(id); selectedItem = id } }
class InitChangeLogDialog(val project: Project, title: String, init: (InitChangeLogDialog) -> Unit) : DialogWrapper(project), ChangeLogCreationInfo {
    var selectedPersistenceUnit = File(project.basePath).absoluteFile.name
    val sourceDbField = DataSourceField()
    val sourceDbTypeField = JComboBox(DbType.entries.toTypedArray())
    val sourceModelBtn = JRadioButton("Model")
    private var entities: List<EntityPsi>? = null
    override val fileName = "init"
    override val changes get() = (entities ?: project.classes.filter { EntityUtil.isEntity(it) && it.module()?.name == selectedPersistenceUnit }
        .map(EntityPsi::getInstance)).map { it.ddl }
    init { this.title = title; init(this) }
    fun selectPersistenceUnitByModule(module: Module) { selectedPersistenceUnit = module.name }
    fun setSearchScope(scope: DiffScope, entities: List<EntityPsi>) { this.entities = entities }
    override fun createCenterPanel() = JPanel().apply { add(JLabel(selectedPersistenceUnit)); add(sourceModelBtn); add(sourceDbField); add(sourceDbTypeField) }
}
