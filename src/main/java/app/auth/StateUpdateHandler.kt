/*
 * Stores the AppAuthManager in the activity's authState before calling the wrapped callback, so
 * the callback sees it already set.
 */
package app.auth

import com.alnolin.sdk.legoid.RefreshActivity

class StateUpdateHandler(
    private val activity: RefreshActivity,
    private val callback: (AppAuthManager) -> Unit
) : (AppAuthManager) -> Unit {
    override fun invoke(manager: AppAuthManager) {
        activity.authState = manager
        callback(manager)
    }
}
