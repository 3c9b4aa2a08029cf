/*
 * Reports a denied permission to the host activity, which must be a BaseAuthActivity or the cast
 * throws.
 */
package album.detail2

import app.auth2.BaseAuthActivity

class PermissionDeniedNotifier(
    private val fragment: AlbumDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as BaseAuthActivity
        activity.handlePermissionDenied()
    }
}
