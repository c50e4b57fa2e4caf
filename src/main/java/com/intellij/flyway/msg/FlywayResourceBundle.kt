/*
 * Looks up a Flyway message by key; a missing key throws MissingResourceException.
 */
package com.intellij.flyway.msg

import java.util.ResourceBundle

/** Messages from messages/FlywayBundle.properties. */
object FlywayResourceBundle {
    fun message(key: String): String = ResourceBundle.getBundle("messages.FlywayBundle").getString(key)
}
