/*
 * Callback handing permission denial to the host activity, which must be a BaseAuthActivity.
 */
package poll.detail

import app.auth2.BaseAuthActivity

class PollPermissionDeniedAction(private val fragment: PollDetailFragment) : () -> Unit {
    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
