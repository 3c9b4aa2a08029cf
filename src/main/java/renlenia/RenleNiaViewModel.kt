/*
 * Loads one puzzle by its id through the use case and keeps the result in two flows: the puzzle
 * data in renleNiaState and a single UiState in uiState. Every public LiveData flag is a mapping
 * of uiState, so the view reads booleans while the view model sets one state value. The
 * constructor starts a forced reload, and each reload passes through LoadingState before ending in
 * an error, completed, solved or in-progress state. Success must store the data before the
 * completion check, because isPuzzleSolved reads the flow rather than the response.
 */
package renlenia

import galtaza.DoorState
import androidx.cardview.widget.CardView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renlenia.GetRenleNiaUseCase
import app.renlenia.SavePuzzlePositionsUseCase
import app.repository.RewardsRepository
import app.ui.EventFlow
import app.usecase.SendGameEventUseCase
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.Result
import galtaza.RenleNiaData

class RenleNiaViewModel(
    internal val renleNiaId: String,
    private val getRenleNiaData: GetRenleNiaUseCase,
    internal val savePuzzlePositions: SavePuzzlePositionsUseCase,
    internal val sendGameEvent: SendGameEventUseCase,
    internal val achievementsRepository: RewardsRepository
) : ViewModel() {

    /**
     * Null until the first successful load; the failure branches leave it untouched, so a failed
     * reload keeps showing the earlier data.
     */
    internal val renleNiaState: MutableStateFlow<RenleNiaData?> = MutableStateFlow(null)
    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.LoadingState)

    /**
     * Each flag is recomputed from uiState on every change, so at most one of these booleans is
     * true at a time.
     */
    val isLoading: LiveData<Boolean> = uiState.map { it is UiState.LoadingState }.asLiveData()
    val isUnavailable: LiveData<Boolean> = uiState.map { it is UiState.UnavailableState }.asLiveData()
    /**
     * Null in every state except PuzzleCompletedWithFullImage.
     */
    val fullImageUri: LiveData<String?> = uiState.map { (it as? UiState.PuzzleCompletedWithFullImage)?.fullImageUri }.asLiveData()
    val isSolved: LiveData<Boolean> = uiState.map { it is UiState.SolvedState }.asLiveData()
    val errorType: LiveData<Result.Failure?> = uiState.map { (it as? UiState.Error)?.errorType }.asLiveData()
    /** True once the box is complete: solved by the last drop, or loaded in its completed order. */
    val puzzleCompleted: LiveData<Boolean> = uiState.map { it is UiState.UnavailableState || it is UiState.PuzzleCompletedWithFullImage }.asLiveData()

    val navigationEvents = EventFlow<UiEvent>()

    init {
        reloadData(forceRefresh = true)
    }

    fun observeRenleNia(): LiveData<RenleNiaData?> =
        renleNiaState.asLiveData()

    // Solved when every door sits at its completed position, counted from the smallest one.
    fun isPuzzleSolved(): Boolean =
        renleNiaState.value?.doors?.let { doors ->
            val smallestCompletedDoor = doors.minOf { it.completedPosition }
            // Each door's list index must equal its completedPosition minus the smallest one. For
            // positions listed as 3, 4, 5 the indexes 0, 1, 2 match 3-3, 4-3 and 5-3, so it is
            // solved; listed as 4, 3, 5 it fails at index 0.
            doors.all { door ->
                doors.indexOf(door) == door.completedPosition - smallestCompletedDoor
            }
        } ?: false

    fun reloadData(forceRefresh: Boolean) {
        viewModelScope.launch {
            // Shows loading for the whole fetch, including a refresh of already loaded data.
            uiState.value = UiState.LoadingState
            when (val response = getRenleNiaData(renleNiaId, forceRefresh)) {
                is Result.Failure.ConnectionFailure -> {
                    // The failure is rebuilt with the same exception and wrapped in Error, so
                    // errorType keeps the failure kind.
                    uiState.value = UiState.Error(Result.Failure.ConnectionFailure(response.connectionException))
                }
                is Result.Failure.GeneralFailure -> {
                    uiState.value = UiState.Error(Result.Failure.GeneralFailure(response.generalException))
                }
                is Result.Success -> {
                    // Must be set before isPuzzleSolved(), which reads renleNiaState rather than
                    // the response.
                    renleNiaState.value = response.data
                    // The completed order is checked first, so a puzzle that is both ordered and
                    // fully opened reports the full image, not SolvedState.
                    if (isPuzzleSolved()) {
                        uiState.value = UiState.PuzzleCompletedWithFullImage(response.data.backgroundImage)
                    } else {
                        when {
                            // SolvedState means every door is OPENED while their order is not yet
                            // complete; any closed door gives InProgressState.
                            response.data.doors.all { it.state == DoorState.OPENED } -> uiState.value = UiState.SolvedState
                            else -> uiState.value = UiState.InProgressState
                        }
                    }
                }
            }
        }
    }

    sealed class UiState {
        object LoadingState : UiState()
        object InProgressState : UiState()
        object UnavailableState : UiState()
        data class PuzzleCompletedWithFullImage(val fullImageUri: String) : UiState()
        object SolvedState : UiState()
        data class Error(val errorType: Result.Failure) : UiState()
    }

    sealed class UiEvent {
        /**
         * Carries the card view with the data and door id; it may be null.
         */
        data class NavigateToDoorDetail(val renleNia: RenleNiaData, val doorId: Int, val doorView: CardView?) : UiEvent()
    }
}
