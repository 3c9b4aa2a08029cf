/*
 * Switches a permission request to its rationale content: invoking it publishes the image,
 * description and button text for the request's requiredFor through request.state, then sets
 * onDone to the given callback.
 */
package app.permission2

import com.alnolin.common.legolife.R
import kotlin.jvm.internal.Lambda

class ShowAccessRationaleAction(private val request: PermissionViewModel, private val callback: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // The resources match those in RequestAccessAction. Capturing and QR scanning use the
        // camera placeholder, and gallery viewing uses the gallery placeholder.
        request.state.setValue(when(request.requiredFor) {
            PermissionRequirement.IMAGE_CAPTURING -> ShareCounts(R.drawable.img_camera_permission_placeholder, R.string.resourcePermission_camera_need_access_description, R.string.resourcePermission_camera_need_access_button_title)
            PermissionRequirement.QR_CODE_SCANNING -> ShareCounts(R.drawable.img_camera_permission_placeholder, R.string.productRegistration_cameraPermission_description, R.string.productRegistration_cameraPermission_button)
            PermissionRequirement.VIEWING_GALLERY -> ShareCounts(R.drawable.img_gallery_permission_placeholder, R.string.resourcePermission_photoLibrary_need_access_description, R.string.resourcePermission_photoLibrary_need_access_button_title)
        })
        request.onDone = callback
    }
}
