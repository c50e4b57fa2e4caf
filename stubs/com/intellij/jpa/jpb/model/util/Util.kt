// Stand-in for the JPA model plug-in's utilities.
package com.intellij.jpa.jpb.model.util

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Module
import com.intellij.psi.*

object ActionUtils { fun isActionInPlace(e: AnActionEvent, place: String) = e.place == place }
/**
 * Finds the module by folder names, while the IDE's modules come from the project configuration.
 */
fun PsiElement.module() = generateSequence(file.absoluteFile) { it.parentFile }.find { it.name == "src" }?.parentFile?.let { Module(it.name) }
object EntityUtil {
    fun isEntity(c: PsiClass) = c.hasAnnotation("jakarta.persistence.Entity")
    fun isEmbeddable(c: PsiClass) = c.hasAnnotation("jakarta.persistence.Embeddable")
    fun isMappedSuperclass(c: PsiClass) = c.hasAnnotation("jakarta.persistence.MappedSuperclass")
}
