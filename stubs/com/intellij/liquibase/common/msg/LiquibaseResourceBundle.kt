// Stand-in for the Liquibase plug-in's messages.
package com.intellij.liquibase.common.msg

object LiquibaseResourceBundle { fun message(key: String) = mapOf("init.ddl" to "Init DDL")[key] ?: key }
