/*
 * Signals a missing network connection; its text is kept in errorMessage, since the superclass
 * message stays null.
 */
package app.auth

class NoNetworkException : Exception() {
    val errorMessage: String = "No network connection available"
}
