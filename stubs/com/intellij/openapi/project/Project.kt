// Stand-in for the IDE's project and module.
package com.intellij.openapi.project

import com.intellij.psi.PsiClass
import java.io.File

class Project(val basePath: String) {
    var selectedEditorFile: File? = null
    val classes get() = File(basePath).walk().filter { it.extension == "java" }.map(::PsiClass).toList()
}
class Module(val name: String)
