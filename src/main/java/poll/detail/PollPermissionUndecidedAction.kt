/*
 * Callback passing an undecided permission for SHARE engagement to the host BaseAuthActivity;
 * other hosts fail the cast.
 */
package poll.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class PollPermissionUndecidedAction(private val fragment: PollDetailFragment) : () -> Unit {

    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionUndecided(EngagementType.SHARE)
    }
}
