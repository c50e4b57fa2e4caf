// Stand-in for the IDE's action system; main runs an action as the IDE would.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project
import com.intellij.psi.*
import java.io.File

class DataKey<T>
object CommonDataKeys { val PSI_ELEMENT = DataKey<PsiElement>() }
object LangDataKeys { val PSI_ELEMENT_ARRAY = DataKey<Array<PsiElement>>(); val PSI_FILE = DataKey<PsiFile>(); val IDE_VIEW = DataKey<File>() }
enum class ActionUpdateThread { BGT }
class Presentation { var isEnabledAndVisible = true }
class AnActionEvent(val place: String, val project: Project, selection: List<File>, private val data: Map<*, Any> = mapOf<Any, Any>()) {
    val presentation = Presentation()
    val psi = selection.filter { it.isFile }.map { if (it.extension == "java") PsiClass(it) else PsiFile(it) }
    val view = selection.firstOrNull()?.let { if (it.isDirectory) it else it.parentFile }
    fun <T> getData(key: DataKey<T>) = when (key) {
        LangDataKeys.PSI_ELEMENT_ARRAY -> psi.toTypedArray()
        CommonDataKeys.PSI_ELEMENT -> psi.firstOrNull()
        LangDataKeys.PSI_FILE -> psi.firstOrNull() as? PsiFile
        LangDataKeys.IDE_VIEW -> view
        else -> data[key]
    } as T?
}
abstract class AnAction {
    open fun getActionUpdateThread() = ActionUpdateThread.BGT
    open fun update(e: AnActionEvent) {}
    abstract fun actionPerformed(e: AnActionEvent)
}
/**
 * Runs an action from args: the project folder, the action class, the place, then paths relative
 * to the folder. actionPerformed follows update only if the action is still enabled. The IntelliJ
 * Platform has no such function.
 */
fun main(args: Array<String>) {
    val e = AnActionEvent(args[2], Project(args[0]), args.drop(3).map { File(args[0]).resolve(it) })
    val action = Class.forName(args[1]).getDeclaredConstructor().newInstance() as AnAction
    action.update(e)
    if (e.presentation.isEnabledAndVisible) action.actionPerformed(e) else println("${args[1]} is not available at ${args[2]}")
}
