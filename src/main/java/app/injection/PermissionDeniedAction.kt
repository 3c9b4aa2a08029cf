package app.injection

import app.auth2.BaseAuthActivity

class PermissionDeniedAction(
    private val activity: ArticleDetailFragment
) : Function0<Unit> {
    /**
     * Throws ClassCastException when a0() returns anything but a BaseAuthActivity.
     */
    override fun invoke() {
        (activity.a0() as BaseAuthActivity).handlePermissionDenied()
    }
}
