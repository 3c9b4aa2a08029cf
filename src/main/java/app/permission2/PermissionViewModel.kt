/*
 * Holds the state of one permission screen and reports its outcome. allowPermission posts a
 * one-shot granted event to the shared view model and sends an allow tracking message, while
 * denyPermission only sends a deny message. Camera and QR scanning share one message and the
 * gallery has its own. The fragment sets requested after the first request result.
 */
package app.permission2

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.ConsumableEvent

class PermissionViewModel(
  val requiredFor: PermissionRequirement,
  val sharedViewModel: SharedPermissionViewModel,
  val legoTracking: AnalyticsTracker
) : ViewModel() {
  var requested: Boolean = false
  val state = MutableLiveData<ShareCounts>()
  val permissionAllowed = MutableLiveData(false)
  var onDone: () -> Unit = {}

  internal fun allowPermission() {
    sharedViewModel.granted.value = ConsumableEvent(true)
    legoTracking.messageHandler.send(
      when (requiredFor) {
        PermissionRequirement.IMAGE_CAPTURING -> "allow_camera"
        PermissionRequirement.QR_CODE_SCANNING -> "allow_camera"
        PermissionRequirement.VIEWING_GALLERY -> "allow_gallery"
      }
    )
  }

  fun denyPermission(){
    legoTracking.messageHandler.send(
      when (requiredFor) {
        PermissionRequirement.IMAGE_CAPTURING -> "deny_camera"
        PermissionRequirement.QR_CODE_SCANNING -> "deny_camera"
        PermissionRequirement.VIEWING_GALLERY -> "deny_gallery"
      }

    )
  }


}
