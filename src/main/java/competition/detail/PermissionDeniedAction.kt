/*
 * Callback that hands a denied permission to the host BaseAuthActivity; RequestPermissionsAction
 * uses it as onDenied.
 */
package competition.detail

import app.auth2.BaseAuthActivity

class PermissionDeniedAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.requireActivity() as BaseAuthActivity
        activity.handlePermissionDenied()
    }
}
