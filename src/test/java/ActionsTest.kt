// The two jobs, run as main runs them; each dialog is answered by a Swing timer.
package com.intellij.flyway.action

import com.intellij.openapi.actionSystem.main
import java.awt.Window
import javax.swing.*
import kotlin.io.path.createTempDirectory
import kotlin.test.*

class ActionsTest {
    // Each test instance gets its own temporary project folder, so migration numbering starts from
    // an empty folder.
    val dir = createTempDirectory().toFile()
    init {
        for ((name, annotation) in mapOf("Owner" to "Entity", "Address" to "Embeddable"))
            // Owner is annotated @Entity and Address @Embeddable, and each has one private Long id
            // field, which the PSI class reads as "id Long".
            dir.resolve("src/main/java/$name.java").apply { parentFile.mkdirs() }.writeText("@$annotation class $name { private Long id; }")
    }
    // Arguments follow main's order: the project folder, the action's class name, the place
    // ProjectViewPopup, then the selected files relative to the folder.
    fun run(action: String, vararg files: String) = main(arrayOf("$dir", "com.intellij.flyway.action.$action", "ProjectViewPopup", *files))

    companion object {
        var shown: Any? = null
        var reply = JOptionPane.OK_OPTION
        // Every 200 ms, each showing window must be the JDialog from showConfirmDialog. Its
        // message is recorded in shown, and reply is set as the pane's value, which closes the
        // dialog and becomes showConfirmDialog's result.
        val answer = Timer(200) {
            for (w in Window.getWindows()) if (w.isShowing) with((w as JDialog).contentPane.getComponent(0) as JOptionPane) {
                shown = message
                SwingUtilities.invokeLater { value = reply }
            }
        }.apply { isCoalesce = false; start() }
    }

    @Test fun initMigration() {
        // The cancelled run must write nothing, so the OK run that follows still produces V1.
        reply = JOptionPane.CANCEL_OPTION
        run("CreateInitFlywayAction")
        reply = JOptionPane.OK_OPTION
        run("CreateInitFlywayAction")
        // With Address.java selected, the assertions expect only Address's DDL, written as V2.
        run("CreateInitFlywayAction", "src/main/java/Address.java")
        val migrations = dir.resolve("src/main/resources/db/migration")
        assertEquals("create table Owner (id Long);\n", migrations.resolve("V1__init.sql").readText())
        assertEquals("create table Address (id Long);\n", migrations.resolve("V2__init.sql").readText())
    }

    @Test fun ddl() {
        run("generation.ed.GenerateDdlAction", "src/main/java/Owner.java", "src/main/java/Address.java")
        // shown holds the message of the last dialog answered, and the test expects it to be the
        // text area with Owner's DDL.
        assertEquals("create table Owner (id Long);", (shown as JTextArea).text)
    }
}
