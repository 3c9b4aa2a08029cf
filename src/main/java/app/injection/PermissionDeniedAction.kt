package app.injection

import app.auth2.BaseAuthActivity

class PermissionDeniedAction(
    private val activity: ArticleDetailFragment
) : Function0<Unit> {
    /**
     * Throws ClassCastException when requireActivity() returns anything but a BaseAuthActivity.
     */
    override fun invoke() {
        (activity.requireActivity() as BaseAuthActivity).handlePermissionDenied()
    }
}
