/*
 * Callback for an undecided permission that passes UPLOAD_PHOTO to the host BaseAuthActivity;
 * RequestPermissionsAction uses it as onRationale.
 */
package competition.detail

import app.auth2.BaseAuthActivity
import incentive.EngagementType

class UploadPhotoUndecidedAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.requireActivity() as BaseAuthActivity
        activity.handlePermissionUndecided(EngagementType.UPLOAD_PHOTO)
    }
}
