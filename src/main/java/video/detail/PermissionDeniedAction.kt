package video.detail

import app.auth2.BaseAuthActivity

class PermissionDeniedAction(private val vdFrag: VideoDetailFragment): ()-> Unit {
    /**
     * Throws ClassCastException if the host activity is not a BaseAuthActivity.
     */
    override fun invoke() {
        (vdFrag.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
