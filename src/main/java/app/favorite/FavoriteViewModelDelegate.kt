/*
 * Toggles an item's favorite status and reports the outcome through two LiveData streams. The
 * toggle is optimistic: state shows the flipped value first, then the update use case runs. On
 * failure the old value is restored and events carries a hide or dismiss signal; on success events
 * carries a snackbar with the new value. Per-item fetches run separately in a view holder's scope.
 * viewModelScope must be assigned before any favorite action.
 */
package app.favorite

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import favorites.FetchFavoriteStateUseCase
import favorites.ObserveFavoriteStatesUseCase
import favorites.UpdateFavoriteUseCase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

class FavoriteViewModelDelegate(
    observeFavoriteStatesUseCase: ObserveFavoriteStatesUseCase,
    private val fetchFavoriteStateUseCase: FetchFavoriteStateUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val tracking: AnalyticsTracker
) {

    /**
     * Comes straight from the repository behind the observe use case, so collectors see repository
     * updates, not this delegate's optimistic state.
     */
    val stateFlow = observeFavoriteStatesUseCase.favoritesRepository.favoriteStatesFlow

    /**
     * The owner must assign this before calling handleFavoriteAction; reading an unassigned
     * lateinit property throws.
     */
    lateinit var viewModelScope: CoroutineScope

    private val _events = MutableLiveData<ConsumableEvent<FavoriteEvent>>()
    val events: LiveData<ConsumableEvent<FavoriteEvent>> get() = _events

    private val _state = MutableLiveData<NewState>()
    val state: LiveData<NewState> get() = _state

    /**
     * Set as soon as the fetch is launched, not when it finishes, so a rebind to the same item
     * never launches a second fetch.
     */
    private var lastItemId: UUID? = null

    fun fetchFavoriteState(
        itemId: UUID,
        viewHolderScope: CoroutineScope
    ) {
        // Only fetch again when the bound item changes
        if (lastItemId != itemId) {
            viewHolderScope.launch {
                fetchFavoriteStateUseCase(itemId)
            }
            lastItemId = itemId
        }
    }

    fun handleFavoriteAction(itemId: UUID, itemType: String, isFavorite: Boolean) {
        viewModelScope.launch {
            // Example: isFavorite false gives true, so state becomes {id=true}; after either
            // failure it goes back to {id=false}.
            val newFavoritedState = !isFavorite
            // Show the new state right away; it is reverted if the update fails
            _state.value = NewState(mapOf(itemId.toString() to newFavoritedState))
            val result = updateFavoriteUseCase(
                favorite = newFavoritedState,
                itemId = itemId,
                itemType = itemType
            )

            when (result) {
                is Result.Success -> {
                    tracking.messageHandler.track(
                        if (newFavoritedState) "favorite:gallery" else "unfavorite:gallery"
                    )
                    _events.value = ConsumableEvent(FavoriteEvent.ShowFavoriteSnackbar(newFavoritedState))
                }
                is Result.Failure.GeneralFailure -> {
                    _events.value = ConsumableEvent(FavoriteEvent.Hide)
                    _state.value = NewState(mapOf(itemId.toString() to isFavorite))
                }
                is Result.Failure.ConnectionFailure -> {
                    _events.value = ConsumableEvent(FavoriteEvent.Dismiss)
                    _state.value = NewState(mapOf(itemId.toString() to isFavorite))
                }
            }
        }
    }

    data class NewState(val favoriteMap: Map<String, Boolean>)
}
