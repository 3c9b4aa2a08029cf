/*
 * Loads preset backgrounds through a use case and exposes them, with a screen state, as LiveData.
 * Construction starts a load at once. On success, each load turns every URI into an unselected,
 * enabled item and sets the list before the state, so an observer reacting to LoadedState reads
 * the new list. The isX flags each map to one State and are true only while that State is current.
 */
package app.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import livedata.Result
import app.usecase.GetPresetBackgroundsUseCase
import kotlinx.coroutines.launch

class PresetBackgroundViewModel(
    private val getPresetBackgroundsUseCase: GetPresetBackgroundsUseCase
) : ViewModel() {

    val presetBackgrounds = MutableLiveData<List<PresetBackgroundItemUiModel>>(emptyList())
    val selectedCount = MutableLiveData(0)

    /**
     * Starts as LoadingState, matching the load launched in init.
     */
    val state = MutableLiveData<State>(State.LoadingState)

    val isLoading = state.map { it is State.LoadingState }
    val isError =
        state.map { it is State.ErrorState }
    val isOffline =
        state.map { it is State.OfflineState }
    val isEmpty =
        state.map { it is State.EmptyState }
    val isLoaded = state.map { it is State.LoadedState }

    init {
        getPresetBackgrounds()
    }

    /** Loads the backgrounds; the retry button calls it again. */
    fun getPresetBackgrounds() {
        // Set synchronously, before the coroutine starts, so the loading flag shows at once, also
        // on a retry after an error.
        state.value = State.LoadingState
        // Each load is tied to the view model's scope.
        viewModelScope.launch {
            when (val result = getPresetBackgroundsUseCase()) {
                is Result.Success -> {
                    val backgrounds = result.data.presetBackgroundItems.map { uri ->
                        PresetBackgroundItemUiModel(
                            imageUri = uri,
                            selectedNumber = null,
                            isDisabled = false
                        )
                    }

                    presetBackgrounds.value = backgrounds

                    // An empty successful result gives EmptyState instead of LoadedState, with the
                    // list still set to empty.
                    if (backgrounds.isEmpty()) {
                        state.value = State.EmptyState
                    } else {
                        state.value = State.LoadedState
                    }
                }

                is Result.Failure.ConnectionFailure -> {
                    state.value = State.ErrorState
                }

                is Result.Failure.GeneralFailure -> {
                    state.value = State.OfflineState
                }
            }
        }
    }

    sealed class State {
        object LoadingState : State()
        object LoadedState : State()
        object EmptyState : State()
        object ErrorState : State()
        object OfflineState : State()
    }
}
