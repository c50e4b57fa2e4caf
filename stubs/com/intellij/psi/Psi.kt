// Stand-in for the IDE's PSI: files, and Java classes read from their source.
package com.intellij.psi

import java.io.File

open class PsiElement(val file: File)
class Language(val id: String, val baseLanguage: Language? = null)
class PsiFile(file: File) : PsiElement(file) { val language = Language(file.extension.uppercase()) }
class PsiClass(file: File) : PsiElement(file) {
    private val text = file.readText()
    val name = file.nameWithoutExtension
    val fields = Regex("private (\\w+) (\\w+);").findAll(text).map { "${it.groupValues[2]} ${it.groupValues[1]}" }.toList()
    fun hasAnnotation(name: String) = Regex("@${name.substringAfterLast('.')}\\b").containsMatchIn(text)
}
