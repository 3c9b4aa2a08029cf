/*
 * Describes the four states a numbered box can be shown in, as parcelable variants that can travel
 * in a Bundle or Intent; the overlay view model builds its screen model from whichever variant it
 * is given.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.overlay

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DoorState : Parcelable {
    /**
     * Carries its follow-up state in nextState, whose texts and image replace these once the box
     * has been opened.
     */
    @Parcelize
    data class AvailableToOpenBox(
        val topDescription: String,
        val bottomDescription: String,
        val buttonText: String,
        val numberToDisplay: String,
        val boxColor: String,
        val nextState: TransitionedToOpenedBox
    ) : DoorState()

    @Parcelize
    data class TransitionedToOpenedBox(
        val topDescription: String,
        val buttonText: String,
        val contentImageUrl: Uri?
    ) : DoorState()

    @Parcelize
    data class OpenedBox(
        val topDescription: String,
        val buttonText: String,
        val doorNumber: String,
        val contentImageUrl: Uri?
    ) : DoorState()

    @Parcelize
    data class LockedBox(
        val topDescription: String,
        val buttonText: String,
        val numberToDisplay: String,
        val boxColor: String
    ) : DoorState()
}
