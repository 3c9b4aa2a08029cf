/*
 * Callback for an undecided permission that passes SHARE, so the host BaseAuthActivity knows that
 * sharing triggered it.
 */
package competition.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class ShareUndecidedAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val authActivity = fragment.requireActivity() as BaseAuthActivity
        authActivity.handlePermissionUndecided(EngagementType.SHARE)
    }
}
