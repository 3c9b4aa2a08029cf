/*
 * Sets the analytics tracker's tracking state, provider and user info on every user event, based
 * on whether the analytic-cookie permission is granted. The tracking state must be set before the
 * provider, which is chosen from it, and the same provider is then shared with the activity
 * callbacks.
 */
package app.tracking

import analytics.AnalyticsTracker
import user.UserInfo
import app.auth.UserEvent
import providers.MobileAnalyticsProvider
import app.events.EventDispatcher
import app.permission.ACCEPT_ANALYTIC_COOKIES
import app.permission.PermissionManager
import app.permission.PermissionRequest
import camera.DoorStateUtils

class TrackingConsentHandler(
    private val legoTracking: AnalyticsTracker,
    private val permissionManager: PermissionManager
) : EventDispatcher.Listener {

    override fun onEvent(event: UserEvent) {
        // Initialize Analytics
        var trackingGranted = false
        // trackingGranted is read as soon as handleAction returns, so only an onGranted call made
        // during handleAction sets TRACKING.
        permissionManager.handleAction(
            PermissionRequest(PermissionRequest.Builder(ACCEPT_ANALYTIC_COOKIES).apply {
                onGranted = {
                    trackingGranted = true
                }
            })
        )
        legoTracking.trackingState = if (trackingGranted) {
            DoorStateUtils.TRACKING
        } else {
            DoorStateUtils.NO_TRACKING
        }

        // Determine Activity Callbacks
        legoTracking.provider = when (legoTracking.trackingState) {
            DoorStateUtils.TRACKING -> MobileAnalyticsProvider()
            else -> MobileAnalyticsProvider()
        }
        legoTracking.activityCallbacks.provider = legoTracking.provider

        // Set user info
        event.user?.let { user ->
            UserInfo().apply {
                age = user.age
                // Unauthorized users get state 0 and all others get 4; an event with no user
                // resets user info to a fresh UserInfo.
                state = if (!user.isAuthorized) {
                    0
                } else {
                    4
                }
            }.let {
                legoTracking.userInfo = it
            }
        } ?: run {
            legoTracking.userInfo = UserInfo()
        }

    }
}
