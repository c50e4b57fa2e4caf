/*
 * Opens an initial versioned-migration dialog, reusing the diff action it extends but replacing
 * the title and the dialog. The dialog is pre-filled from the action event. The persistence unit
 * comes from the ORM unit in context, or else from the module of the PSI element in context. The
 * source database and its type come from the relational data store the event aggregator finds.
 * Selected entity classes, if any, narrow the diff scope.
 */
package com.intellij.flyway.action

import com.intellij.flyway.msg.FlywayResourceBundle
import com.intellij.jpa.jpb.model.action.StructureKeys
import com.intellij.jpa.jpb.model.action.creation.EventDataProviderEP
import com.intellij.jpa.jpb.model.action.getActionEntityClasses
import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.jpa.jpb.model.model.EntityPsi
import com.intellij.jpa.jpb.model.util.ActionUtils
import com.intellij.jpa.jpb.model.util.module
import com.intellij.liquibase.common.gui.ChangeLogCreationInfo
import com.intellij.liquibase.common.gui.DiffScope
import com.intellij.liquibase.common.gui.InitChangeLogDialog
import com.intellij.liquibase.common.msg.LiquibaseResourceBundle
import com.intellij.liquibase.common.util.SqlActionUtils
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.project.Project

class CreateInitFlywayAction : CreateDiffFlywayAction() {
    override val diffDialogTitle = FlywayResourceBundle.message("flyway.init.versioned.migration")

    override fun createDiffChangeLogDialog(project: Project, e: AnActionEvent): ChangeLogCreationInfo {
        // The title depends on where the action is invoked: from the place "JpaPaletteDiffAction"
        // it reads as an init DDL, and anywhere else it reads as a Flyway init migration.
        val title = if (ActionUtils.isActionInPlace(e, "JpaPaletteDiffAction")) {
            LiquibaseResourceBundle.message("init.ddl")
        } else {
            FlywayResourceBundle.message("flyway.init.versioned.migration")
        }

        // The trailing lambda receives the dialog and sets its fields before it is shown.
        return InitChangeLogDialog(project, title = title) {
            val ormUnit = e.getData(StructureKeys.ORM_UNIT)

            // An ORM unit in context takes precedence, so the PSI element's module is consulted
            // only when no ORM unit is present.
            if (ormUnit != null) {
                it.selectedPersistenceUnit = ormUnit.name
            } else {
                val elementFromContext = e.getData(CommonDataKeys.PSI_ELEMENT)

                if (elementFromContext != null) {
                    elementFromContext.module()?.let { module ->
                        it.selectPersistenceUnitByModule(module)
                    }
                }
            }

            val dataStore = EventDataProviderEP.AGGREGATOR.getRdbmsDataStore(e)

            if (dataStore != null) {
                it.sourceDbField.selectByDataSourceId(dataStore.id)
                // The type field is set to the main type that DbType.getMainType returns for the
                // data store's type, not to the raw type.
                it.sourceDbTypeField.selectedItem = DbType.getMainType(dataStore.dbProperties.type)

                // When the current editor is a database console, the preselected type is locked so
                // the user cannot change it.
                if (SqlActionUtils.isCurrentEditorDbConsole(project)) {
                    it.sourceDbTypeField.isEnabled = false
                }
            }

            val entityClasses = e.getActionEntityClasses()
            if (entityClasses.isNotEmpty()) {
                // The scope is limited to the selected entities, each wrapped with
                // EntityPsi.getInstance, and sourceModelBtn is clicked programmatically.
                it.setSearchScope(DiffScope.SelectedEntities, entityClasses.map { EntityPsi.getInstance(it) })
                it.sourceModelBtn.doClick()
            }
        }
    }

    companion object {
        const val ID = "CreateInitFlyway"
    }
}
