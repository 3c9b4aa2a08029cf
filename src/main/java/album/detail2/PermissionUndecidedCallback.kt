/*
 * Reports an undecided permission to the host BaseAuthActivity with the UPLOAD_PHOTO engagement
 * type; another activity type throws.
 */
package album.detail2

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class PermissionUndecidedCallback(
    private val fragment: AlbumDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as BaseAuthActivity
        activity.handlePermissionUndecided(EngagementType.UPLOAD_PHOTO)
    }
}
