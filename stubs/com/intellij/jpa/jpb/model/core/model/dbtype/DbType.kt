// Stand-in for the JPA model plug-in's database types.
package com.intellij.jpa.jpb.model.core.model.dbtype

enum class DbType { POSTGRES, MYSQL, H2; companion object { fun getMainType(type: String) = valueOf(type.uppercase()) } }
