/*
 * Builds a permission request and passes it to the fragment's permission manager.
 * ProcessingStatusObserver runs when permission is granted, PermissionDeniedAction runs when it is
 * denied, and UploadPhotoUndecidedAction runs when a rationale is needed.
 */
package competition.detail

import app.permission.PermissionRequest

class RequestPermissionsAction(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val permissionManager = fragment.permissionManager
        val builder = PermissionRequest.Builder(1)
        builder.onGranted = ProcessingStatusObserver(fragment)
        builder.onDenied = PermissionDeniedAction(fragment)
        builder.onRationale = UploadPhotoUndecidedAction(fragment)
        permissionManager
            .handleAction(
                PermissionRequest(builder)
            )
    }
}
