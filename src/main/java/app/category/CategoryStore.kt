package app.category

import android.app.Application
import analytics.AnalyticsTracker
import app.permission.PermissionManager
import user.UserRepository

/**
 * Built by AppComponent on each call; it holds what it is given.
 */
class CategoryStore(
    val application: Application,
    val legoTracking: AnalyticsTracker,
    val userRepository: UserRepository,
    val permissionManager: PermissionManager,
)
