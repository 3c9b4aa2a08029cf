/*
 * Asks the hosting BaseAuthActivity to handle an undecided permission, tagged with the SHARE
 * engagement type; a host of any other type makes the cast throw.
 */
package app.challenge.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

internal class PermissionUndecidedShareLambda(private val owner: ChallengeDetailFragment) :
    () -> Unit {

    override fun invoke() {
        (owner.requireActivity() as BaseAuthActivity).handlePermissionUndecided(
            EngagementType.SHARE
        )
    }
}
