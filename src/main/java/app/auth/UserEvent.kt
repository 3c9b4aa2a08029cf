/*
 * Auth event carrying a user, which may be null.
 */
package app.auth

import android.support.v4.media.AuthEvent

data class UserEvent(val user: AccountUser?) : AuthEvent()
