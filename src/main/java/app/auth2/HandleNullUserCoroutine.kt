package app.auth2

import kotlinx.coroutines.flow.first

/**
 * first() waits for one value; a non-null user leaves the activity as it is.
 */
suspend fun handleNullUser(activity: BaseAuthActivity) {
    // Logs out when the repository holds no current user.
    activity.userRepository.userFlow.first() ?: activity.presentLogout()
}
