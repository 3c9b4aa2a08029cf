package app.permission2

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.ConsumableEvent

internal class PermissionViewModel(
  val requiredFor: RequiredFor,
  val sharedViewModel: SharedPermissionViewModel,
  val legoTracking: AnalyticsTracker
) : ViewModel() {
  /**
   * Set once the system dialog has returned; the fragment then rechecks grants instead of
   * prompting again.
   */
  var requested: Boolean = false
  val state = MutableLiveData<ShareCounts>()
  val permissionAllowed = MutableLiveData(false)
  var onDone: () -> Unit = {}

  /**
   * Sends a one-shot event through the shared model before tracking; photo and video share the
   * camera event.
   */
  internal fun allowPermission() {
    sharedViewModel.permissionEvent.value = ConsumableEvent(true)
    legoTracking.messageHandler.send(
      when (requiredFor) {
        RequiredFor.TAKING_PHOTO -> "allow_camera"
        RequiredFor.TAKING_VIDEO -> "allow_camera"
        RequiredFor.VIEWING_GALLERY -> "allow_gallery"
      }
    )
  }

  fun denyPermission(){
    legoTracking.messageHandler.send(
      when (requiredFor) {
        RequiredFor.TAKING_PHOTO -> "deny_camera"
        RequiredFor.TAKING_VIDEO -> "deny_camera"
        RequiredFor.VIEWING_GALLERY -> "deny_gallery"
      }

    )
  }


}
