package app.injection

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class PermissionUndecidedAction(private val activity: ArticleDetailFragment) : Function0<Unit> {
    /**
     * Always reports SHARE; throws ClassCastException unless requireActivity() is a BaseAuthActivity.
     */
    override fun invoke() {
        (activity.requireActivity() as BaseAuthActivity).handlePermissionUndecided(EngagementType.SHARE)
    }
}
