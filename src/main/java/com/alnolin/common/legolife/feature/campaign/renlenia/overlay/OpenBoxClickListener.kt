/*
 * Reacts to a shake by trying to open the current box, in a coroutine tied to the overlay view
 * model's scope. It reads the box state, loading flag, ids and referenced content from that view
 * model, calls its open use case and reports each outcome as an effect for the screen; it never
 * changes the box state itself.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.overlay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import livedata.Result
import ui.decor.ShakeDetector

class OpenBoxClickListener(private val activity: RenleNiaOverlayActivity) : ShakeDetector.OnShakeListener {
    override fun onShake() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            with(viewModel) {
                when (doorState) {
                    is DoorState.AvailableToOpenBox -> {
                        // Ignore the request while another one is still running
                        isLoading.value == false || return@launch
                        // Set before the suspending call so a shake arriving while it runs stops
                        // at the guard; on success it is left true, so later shakes for this box
                        // stop there too.
                        isLoading.value = true
                        val result = openRenleNia(renleNiaId, doorNumber)
                        when (result) {
                            is Result.Failure.ConnectionFailure -> {
                                isLoading.value = false
                                effects.emit(RenleNiaOverlayViewModel.OverlayEffect.ShowRewardBox)
                            }
                            is Result.Failure.GeneralFailure -> {
                                isLoading.value = false
                                effects.emit(RenleNiaOverlayViewModel.OverlayEffect.ShowOpenError)
                            }
                            is Result.Success<*> -> {
                                // The effect on success depends only on whether the view model was
                                // given referenced content, not on the result's value.
                                if (referencedContent == null) {
                                    effects.emit(RenleNiaOverlayViewModel.OverlayEffect.ShowNoContent)
                                } else {
                                    effects.emit(RenleNiaOverlayViewModel.OverlayEffect.ShowContentReference)
                                }
                            }
                            else -> Unit
                        }
                    }
                    is DoorState.LockedBox -> {
                        effects.emit(RenleNiaOverlayViewModel.OverlayEffect.ShowLockedBoxMessage)
                    }
                    else -> Unit
                }
            }
        }
    }
}
