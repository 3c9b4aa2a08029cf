/*
 * Permission-denied callback that hands control to the hosting BaseAuthActivity.
 */
package app.auth2

import android.content.Context

class PermissionDeniedHandler(private val context: Context) : () -> Unit {
    override fun invoke() {
        (context as BaseAuthActivity).handlePermissionDenied()
    }
}
