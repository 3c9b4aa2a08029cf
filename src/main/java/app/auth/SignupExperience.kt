/*
 * Closed set of signup experiences; Adult exposes code 2, and Minor and Child carry numeric
 * levels.
 */
package app.auth

sealed class SignupExperience {
    class Adult : SignupExperience() {
        companion object { const val CODE = 2 }
    }
    class Minor : SignupExperience() {
        val level = 3
    }
    class Child : SignupExperience() {
        val childSignupExperience = 3
        val level = 1
    }
    object Unspecified : SignupExperience()
}
