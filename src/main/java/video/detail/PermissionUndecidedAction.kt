/*
 * Asks the hosting activity, which must be a BaseAuthActivity, to handle an undecided permission
 * for a share engagement.
 */
package video.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class PermissionUndecidedAction(private val fragment: VideoDetailFragment): ()-> Unit {
    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity)
            .handlePermissionUndecided(EngagementType.SHARE)
    }
}
