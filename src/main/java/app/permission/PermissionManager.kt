/*
 * Routes each permission request to its granted, denied or rationale callback, using the latest
 * user emitted by the repository.
 */
package app.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import user.LegoLifeUser as AppUser
import user.UserRepository

class PermissionManager(userRepository: UserRepository) {
    /**
     * Set on Dispatchers.Default by the flow collector and read on the caller's thread.
     */
    @Volatile
    private var user: AppUser? = null

    init {
        userRepository.userFlow.onEach{ user = it }.launchIn(CoroutineScope(Dispatchers.Default))
    }

    fun handleAction(request: PermissionRequest) {
        // The snapshot keeps the check and the lookup on one user; until the flow first emits,
        // requests are denied.
        val currentUser = user
        val permissionState = if (currentUser != null)
            currentUser.state.resolveState(request.userActionId)
        else
            PERMISSION_DENIED

        when (permissionState) {
            PERMISSION_GRANTED -> {
                request.onGranted?.invoke()
            }
            PERMISSION_DENIED -> {
                request.onDenied?.invoke()
            }
            PERMISSION_RATIONALE_NEEDED -> {
                request.onRationale?.invoke()
            }
        }
    }
}
