// Stand-in for the Liquibase plug-in's SQL utilities.
package com.intellij.liquibase.common.util

import com.intellij.openapi.project.Project

object SqlActionUtils { fun isCurrentEditorDbConsole(project: Project) = "consoles/db/" in "${project.selectedEditorFile}" }
