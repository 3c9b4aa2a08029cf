/*
 * Asks the hosting BaseAuthActivity to handle an undecided permission, tagged with the
 * JOIN_CHALLENGE engagement type; a host of another type makes the cast throw.
 */
package app.challenge.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

internal class PermissionUndecidedJoinLambda(private val owner: ChallengeDetailFragment) : () -> Unit {

    override fun invoke() {
        (owner.requireActivity() as BaseAuthActivity).handlePermissionUndecided(EngagementType.JOIN_CHALLENGE)
    }
}
