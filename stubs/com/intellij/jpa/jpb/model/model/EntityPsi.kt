// Stand-in for the JPA model plug-in's entity.
package com.intellij.jpa.jpb.model.model

import com.intellij.psi.PsiClass

class EntityPsi(psiClass: PsiClass) {
    val ddl = "create table ${psiClass.name} (${psiClass.fields.joinToString()});"
    companion object { fun getInstance(psiClass: PsiClass) = EntityPsi(psiClass) }
}
