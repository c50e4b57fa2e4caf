/*
 * Opens GenerateDdlByEntityDialog for the first entity class carried by the action event. Whether
 * the action is shown is decided in customUpdate, which runs on a background thread. It starts
 * hidden and is enabled only by place-specific rules: editor and toolbar places, global places,
 * entity tree selections, and SQL files or consoles under resource roots.
 */
package com.intellij.flyway.action.generation.ed

import com.intellij.jpa.jpb.model.action.JpbProjectAction
import com.intellij.jpa.jpb.model.action.creation.EventDataProviderEP
import com.intellij.jpa.jpb.model.action.getActionEntityClasses
import com.intellij.jpa.jpb.model.action.isEntitiesSelectedInTree
import com.intellij.jpa.jpb.model.action.isUnderSourceRootOfType
import com.intellij.jpa.jpb.model.util.EntityUtil
import com.intellij.liquibase.common.util.SqlActionUtils
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.project.Project
import org.jetbrains.jps.model.java.JavaResourceRootType

/**
 * Generates DDL script for entities.
 * The action is hidden by default and enabled via [customUpdate]
 */
class GenerateDdlAction : JpbProjectAction() {
    /**
     * Updates run on the background thread, so customUpdate and the helpers it calls must not
     * require the event dispatch thread.
     */
    override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.BGT
    }

    override fun doActionPerformed(e: AnActionEvent, project: Project) {
        // When several entities are selected, only the first one is used, and nothing happens if
        // there are none.
        val selectedEntity = e.getActionEntityClasses().firstOrNull() ?: return

        GenerateDdlByEntityDialog(project, selectedEntity).show()
    }

    companion object {
        const val ID = "FlywayGenerateDdlByEntities"
        const val ACTION_GROUP = "com.intellij.flyway.ddlPreviewDialogActionGroup"
    }

    override fun customUpdate(e: AnActionEvent, project: Project) {
        // disable by default
        e.presentation.isEnabledAndVisible = false

        // Without entity classes the action stays hidden in every place.
        val entityClasses = e.getActionEntityClasses()
        if (entityClasses.isEmpty()) return

        // In these places at least one ordinary entity is required: a selection holding only an
        // embeddable and a mapped superclass leaves the action hidden.
        if (e.isActionInPlaces(
                "JpaStructureToolBar",
                "ICON_NAVIGATION_SECONDARY_BUTTON",
                "IntentionMenu",
                "EditorToolbar"
            )
        ) {
            val noOrdinaryEntity = entityClasses.all { EntityUtil.isEmbeddable(it) || EntityUtil.isMappedSuperclass(it) }
            e.presentation.isEnabledAndVisible = !noOrdinaryEntity
            return
        } else if (EventDataProviderEP.AGGREGATOR.isGlobalActionPlace(e)) {
            e.presentation.isEnabledAndVisible = true
            return
        } else if (e.isEntitiesSelectedInTree) {
            e.presentation.isEnabledAndVisible = true
            return
        }

        // The remaining places need an IDE view, plus either a resource or test-resource root or
        // an open database console.
        if (e.getData(LangDataKeys.IDE_VIEW) != null) {
            if (e.isUnderSourceRootOfType(JavaResourceRootType.RESOURCE, JavaResourceRootType.TEST_RESOURCE) ||
                SqlActionUtils.isCurrentEditorDbConsole(project)
            ) {
                // In the "popup" place the action is enabled only when the file's language id, or
                // its base language id, is "SQL". If there is no PSI file, both comparisons are
                // false.
                if (e.isActionInPlaces("popup")) {
                    val language = e.getData(LangDataKeys.PSI_FILE)?.language
                    e.presentation.isEnabledAndVisible = "SQL" == language?.id || "SQL" == language?.baseLanguage?.id
                } else if (e.isActionInPlace("ProjectViewPopup")) {
                    e.presentation.isEnabledAndVisible = true
                }
            }
        }
    }
}
