/*
 * Switches a permission request to its need-access content: when invoked, it sets request.state to
 * the image, description and button text for requiredFor, then stores the callback as the
 * request's onDone.
 */
package app.permission2

import com.alnolin.common.legolife.R
import kotlin.jvm.internal.Lambda

class RequestAccessAction(private val request: PermissionViewModel, private val callback: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // Each PermissionRequirement constant needs its own branch, because this when has no else.
        // QR code scanning uses the product registration texts rather than the camera ones.
        request.state.setValue(when(request.requiredFor) {
            PermissionRequirement.IMAGE_CAPTURING -> ShareCounts(R.drawable.img_camera_permission_placeholder, R.string.resourcePermission_camera_need_access_description, R.string.resourcePermission_camera_need_access_button_title)
            PermissionRequirement.QR_CODE_SCANNING -> ShareCounts(R.drawable.img_camera_permission_placeholder, R.string.productRegistration_cameraPermission_description, R.string.productRegistration_cameraPermission_button)
            PermissionRequirement.VIEWING_GALLERY -> ShareCounts(R.drawable.img_gallery_permission_placeholder, R.string.resourcePermission_photoLibrary_need_access_description, R.string.resourcePermission_photoLibrary_need_access_button_title)
        })
        request.onDone = callback
    }
}
