/*
 * Hands a denied permission to the hosting activity, which must be a BaseAuthActivity.
 */
package video.detail

import app.auth2.BaseAuthActivity

class PermissionDeniedAction(private val fragment: VideoDetailFragment): ()-> Unit {
    override fun invoke() {
        (fragment.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
