/*
 * Callback for an undecided permission that tells the fragment's host BaseAuthActivity, through
 * JOIN_COMPETITION, that joining a competition triggered it.
 */
package competition.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class JoinPermissionUndecidedAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val authActivity = fragment.requireActivity() as BaseAuthActivity
        authActivity.handlePermissionUndecided(EngagementType.JOIN_COMPETITION)
    }
}
