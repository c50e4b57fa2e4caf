// Stand-in for the JPA model plug-in's event data.
package com.intellij.jpa.jpb.model.action.creation

import com.intellij.openapi.actionSystem.*

class DbProperties(val type: String)
class RdbmsDataStore(val id: String, val dbProperties: DbProperties)
object EventDataProviderEP {
    val DATA_STORE = DataKey<RdbmsDataStore>()
    val AGGREGATOR = this
    fun getRdbmsDataStore(e: AnActionEvent) = e.getData(DATA_STORE)
    fun isGlobalActionPlace(e: AnActionEvent) = e.place == "MainMenu"
}
