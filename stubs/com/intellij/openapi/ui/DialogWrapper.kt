// Stand-in for the IDE's dialog: a Swing option pane.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import javax.swing.*

abstract class DialogWrapper(project: Project) {
    var title = ""
    abstract fun createCenterPanel(): JComponent
    fun show() { showAndGet() }
    fun showAndGet() = JOptionPane.showConfirmDialog(null, createCenterPanel(), title, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
}
