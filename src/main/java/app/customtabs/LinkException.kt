/*
 * Checked exception that carries only a message and no cause.
 */
package app.customtabs

class LinkException(message: String) : Exception(message, null)
