package renlenia

import analytics.AnalyticsTracker
import analytics.MessageHandler
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.EventFlow
import app.ui.openItemFragment
import galtaza.DoorReferencedContent
import galtaza.RenleNiaData
import galtaza.RenleNiaDoor
import java.util.UUID
import app.ui.isLandscape as isLandscapeScreen

/** The box as the screen observes it. */
internal val RenleNiaViewModel.renleNiaData: LiveData<RenleNiaData?> get() = observeRenleNia()

/** The full image of a completed box. */
internal val RenleNiaViewModel.completionImageUrl: LiveData<String?> get() = fullImageUri

/** Completed: the doors stand in their completed order. */
internal fun RenleNiaViewModel.isCompleted() = isPuzzleSolved()

internal fun RenleNiaViewModel.setUiState(state: RenleNiaViewModel.UiState) {
    uiState.value = state
}

internal fun RenleNiaViewModel.setState(state: RenleNiaViewModel.UiState) = setUiState(state)

/** Saves the positions of the doors as they now stand. */
internal suspend fun RenleNiaViewModel.updateDoors(doors: List<RenleNiaDoor>) = savePuzzleState(doors)

internal fun RenleNiaData.withDoors(doors: List<RenleNiaDoor>) = RenleNiaData.withDoors(this, doors)

internal val DoorReferencedContent.id: UUID get() = identifier

/** A completed box takes no more door clicks. */
internal var RenleNiaAdapter.isCompleted: Boolean
    get() = locked
    set(value) {
        locked = value
    }

internal fun <T> EventFlow<T>.observe(owner: LifecycleOwner, consumer: (T) -> Unit) = consume(owner, consumer)

internal fun isLandscape(fragment: Fragment) = fragment.isLandscapeScreen()

/** Opens the content a door refers to, by its type and id. */
internal fun openReferencedContent(fragment: Fragment, type: String, id: UUID) = fragment.openItemFragment(id, type)

internal fun AnalyticsTracker.tracker(): MessageHandler = messageHandler
