/*
 * Callback for a denied join permission, handled by the fragment's host BaseAuthActivity; a host
 * of any other type fails the cast.
 */
package competition.detail

import app.auth2.BaseAuthActivity

class JoinPermissionDeniedAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val authActivity = fragment.requireActivity() as BaseAuthActivity
        authActivity.handlePermissionDenied()
    }
}
