/*
 * Holds the data for one box overlay and turns its fixed door state into a screen model at
 * construction. The screen model is published as read-only LiveData, while the loading flag and
 * effect stream are public so the shake listener can write to them. Because doorState never
 * changes, refreshUiModel can only swap in the opened-box texts of an available box; other states
 * keep the model built in init.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.overlay

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.renlenia.OpenRenleNiaDoorUseCase
import app.ui.EventFlow
import galtaza.DoorReferencedContent

class RenleNiaOverlayViewModel(
    val renleNiaId: String,
    val doorNumber: Int,
    val doorState: DoorState,
    val referencedContent: DoorReferencedContent?,
    val openRenleNia: OpenRenleNiaDoorUseCase
) : ViewModel() {

    /**
     * Only this class writes the model; a TransitionedToOpenedBox door state leaves it without a
     * value, since neither init nor refreshUiModel handles that variant.
     */
    private val mutableUiModel = MutableLiveData<OverlayUiModel>()
    val uiModel: LiveData<OverlayUiModel> = mutableUiModel
    /**
     * Starts false so the first open attempt passes the listener's guard.
     */
    val isLoading = MutableLiveData(false)
    val effects = EventFlow<OverlayEffect>()

    sealed class OverlayEffect {
        object ShowLockedBoxMessage : OverlayEffect()
        object ShowOpenError : OverlayEffect()
        object ShowRewardBox : OverlayEffect()
        object ShowContentReference : OverlayEffect()
        object ShowNoContent : OverlayEffect()
        data class NavigateToReferencedContent(val referencedContent: DoorReferencedContent?) : OverlayEffect()
    }

    data class OverlayUiModel(
        @JvmField
        val topDescription: String,
        @JvmField
        val bottomDescription: String,
        @JvmField
        val buttonText: String,
        @JvmField
        val displayedNumber: String,
        @JvmField
        val boxColor: String?,
        val imageUri: Uri?,
        @JvmField
        val isActionButtonVisible: Boolean,
        @JvmField
        val isContentLocked: Boolean,
        @JvmField
        val isRewardBoxVisible: Boolean,
        @JvmField
        val isContentImageVisible: Boolean
    )

    init {
        when (doorState) {
            is DoorState.AvailableToOpenBox -> {
                // An openable box shows the reward box with no image and no action button; the
                // locked case below differs only in having no bottom text and isContentLocked set
                // to true.
                mutableUiModel.value = OverlayUiModel(
                    doorState.topDescription,
                    doorState.bottomDescription,
                    doorState.buttonText,
                    doorState.numberToDisplay,
                    doorState.boxColor,
                    null,
                    false,
                    false,
                    true,
                    false
                )
            }

            is DoorState.LockedBox -> {
                mutableUiModel.value = OverlayUiModel(
                    doorState.topDescription,
                    "",
                    doorState.buttonText,
                    doorState.numberToDisplay,
                    doorState.boxColor,
                    null,
                    false,
                    true,
                    true,
                    false
                )
            }

            is DoorState.OpenedBox -> {
                // An opened box hides the reward box and shows its image and the action button,
                // with no box color.
                mutableUiModel.value = OverlayUiModel(
                    doorState.topDescription,
                    "",
                    doorState.buttonText,
                    doorState.doorNumber,
                    null,
                    doorState.contentImageUrl,
                    true,
                    false,
                    false,
                    true
                )
            }

            else -> Unit
        }
    }

    fun refreshUiModel() {
        if (doorState is DoorState.AvailableToOpenBox) {
            with(doorState.nextState) {
                // Keeps the closed box's number and drops its color; the image and action button
                // show only when nextState has an image, so a null contentImageUrl gives false for
                // both while the reward box stays visible.
                mutableUiModel.value = OverlayUiModel(
                    this.topDescription, "", this.buttonText,
                    doorState.numberToDisplay,
                    null,
                    this.contentImageUrl, this.contentImageUrl != null, false, true, this.contentImageUrl != null
                )
            }
        }
    }

}
