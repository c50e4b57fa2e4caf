// Stand-in for the JPA model plug-in's actions.
package com.intellij.jpa.jpb.model.action

import com.intellij.jpa.jpb.model.util.EntityUtil
import com.intellij.openapi.actionSystem.*
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiClass
import org.jetbrains.jps.model.java.JavaResourceRootType
import java.io.File

class OrmUnit(val name: String)
object StructureKeys { val ORM_UNIT = DataKey<OrmUnit>() }
fun AnActionEvent.getActionEntityClasses() = psi.filterIsInstance<PsiClass>().filter { EntityUtil.run { isEntity(it) || isEmbeddable(it) || isMappedSuperclass(it) } }
val AnActionEvent.isEntitiesSelectedInTree get() = psi.isNotEmpty() && psi.size == getActionEntityClasses().size
/**
 * Reads each root type as a fixed path under the base folder, while the IDE's real resource root
 * types hold no path.
 */
fun AnActionEvent.isUnderSourceRootOfType(vararg types: JavaResourceRootType) = types.any { view!!.startsWith(File(project.basePath, it.path)) }
abstract class JpbProjectAction : AnAction() {
    override fun update(e: AnActionEvent) = customUpdate(e, e.project)
    open fun customUpdate(e: AnActionEvent, project: Project) {}
    override fun actionPerformed(e: AnActionEvent) = doActionPerformed(e, e.project)
    abstract fun doActionPerformed(e: AnActionEvent, project: Project)
    fun AnActionEvent.isActionInPlaces(vararg places: String) = place in places
    fun AnActionEvent.isActionInPlace(place: String) = this.place == place
}
