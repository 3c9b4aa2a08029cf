package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Where an in-app update stands: none to offer, one offered, one downloading (with the install
 * state's byte counts) or one downloaded and waiting to be installed.
 */
sealed class UpdateState {
    object Idle : UpdateState()
    data class Available(val updateInfo: AppUpdateInfo) : UpdateState()
    data class Downloading(val progress: InstallState) : UpdateState()
    object Downloaded : UpdateState()
}

/**
 * Emits the update's state: first from the current update info, then from every install state
 * update while the flow is collected. A failed update-info request closes the flow with its error.
 */
fun AppUpdateManager.requestUpdateFlow(): Flow<UpdateState> = callbackFlow {
    val listener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.PENDING, InstallStatus.DOWNLOADING -> trySend(UpdateState.Downloading(state))
            InstallStatus.DOWNLOADED -> trySend(UpdateState.Downloaded)
            else -> trySend(UpdateState.Idle)
        }
    }
    registerListener(listener)
    appUpdateInfo
        .addOnSuccessListener { info ->
            when {
                info.installStatus() == InstallStatus.DOWNLOADED -> trySend(UpdateState.Downloaded)
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> trySend(UpdateState.Available(info))
                else -> trySend(UpdateState.Idle)
            }
        }
        .addOnFailureListener { error -> close(error) }
    awaitClose { unregisterListener(listener) }
}
