/*
 * Hands a denied permission on the share path to the hosting BaseAuthActivity; a host of any other
 * type makes the cast throw.
 */
package app.challenge.detail

import app.auth2.BaseAuthActivity

internal class PermissionDeniedShareLambda(private val owner: ChallengeDetailFragment) :
    () -> Unit {

    override fun invoke() {
        (owner.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
