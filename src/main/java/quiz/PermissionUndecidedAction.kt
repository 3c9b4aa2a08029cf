/*
 * Callback that asks the fragment's host activity, cast to BaseAuthActivity, to handle an
 * undecided permission for the share engagement.
 */
package quiz

import app.auth2.BaseAuthActivity
import incentive.EngagementType
import kotlin.jvm.internal.Lambda

class PermissionUndecidedAction(private val fragment: QuizDetailFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionUndecided(EngagementType.SHARE)
    }
}
