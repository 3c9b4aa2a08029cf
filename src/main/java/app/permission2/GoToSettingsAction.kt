/*
 * Switches a permission request to its go-to-settings content: when invoked, it picks the
 * placeholder image, description and button text that match the request's requiredFor, publishes
 * them through request.state, and then sets the request's onDone to the callback.
 */
package app.permission2

import com.alnolin.common.legolife.R
import kotlin.jvm.internal.Lambda

class GoToSettingsAction(private val request: PermissionViewModel, private val callback: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // The when has no else branch, so a new PermissionRequirement constant will not compile
        // until a branch is added here.
        request.state.setValue(when(request.requiredFor) {
            PermissionRequirement.IMAGE_CAPTURING -> ShareCounts(R.drawable.img_camera_permission_placeholder, R.string.resourcePermission_camera_gotoSettings_description, R.string.resourcePermission_camera_gotoSettings_button_title)
            PermissionRequirement.QR_CODE_SCANNING -> ShareCounts(R.drawable.img_camera_permission_placeholder, R.string.productRegistration_goToSettings_description, R.string.productRegistration_goToSettings_button)
            PermissionRequirement.VIEWING_GALLERY -> ShareCounts(R.drawable.img_gallery_permission_placeholder, R.string.resourcePermission_photoLibrary_gotoSettings_description, R.string.resourcePermission_photoLibrary_gotoSettings_button_title)
        })
        request.onDone = callback
    }
}
