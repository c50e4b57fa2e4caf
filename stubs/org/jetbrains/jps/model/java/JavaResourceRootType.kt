// Stand-in for the IDE's resource root types.
package org.jetbrains.jps.model.java

enum class JavaResourceRootType(val path: String) { RESOURCE("src/main/resources"), TEST_RESOURCE("src/test/resources") }
