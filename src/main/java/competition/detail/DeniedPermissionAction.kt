/*
 * Callback that lets the fragment's host BaseAuthActivity handle a denied permission; a host of
 * any other type fails the cast.
 */
package competition.detail

import app.auth2.BaseAuthActivity

class DeniedPermissionAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val authActivity = fragment.requireActivity() as BaseAuthActivity
        authActivity.handlePermissionDenied()
    }
}
