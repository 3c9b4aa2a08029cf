/*
 * Callable action that asks the IncentiveActivity to present login, then finishes that activity.
 */
package incentive

import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity

class LoginPromptAction(val activity: IncentiveActivity) : () -> Unit {
    override fun invoke() {
        activity.presentLogin()
        activity.finish()
    }
}
