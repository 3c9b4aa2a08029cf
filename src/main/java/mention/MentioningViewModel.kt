/*
 * Holds the mention list and its screen state. From init, a friends flow collected in
 * viewModelScope turns each non-empty friends list into a hint row followed by friend rows and
 * sets ContentState. For an empty list it clears items and sets EmptyState. FetchItemsAction and
 * FetchMoreItemsAction drive loading and errors through the public state, events, getFriends and
 * loadMoreFriends members. The four LiveData flags are read-only views of state.
 */
package mention

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.friends2.FriendsFlowDependencies
import app.friends2.GetFriendsFlowUseCase
import friends.Friend
import kotlinx.coroutines.flow.Flow
import app.friends2.GetFriendsUseCase
import app.friends2.LoadMoreFriendsUseCase
import app.ui.EventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result
import java.util.UUID

class MentioningViewModel(
    private val maxMentions: Int,
    private val mentioningHintUiModel: MentioningHintUiModel,
    val mentioningEmptyStateUiModel: EmptyStateUiModel,
    getFriendsFlow: FriendsFlowDependencies,
    val getFriends: GetFriendsUseCase,
    val loadMoreFriends: LoadMoreFriendsUseCase
) : ViewModel() {

    val items = MutableLiveData<List<MentionableItem>>()

    val events = EventFlow<MentionItem>()

    /**
     * Items read this set only when the flow emits, so changes to it show in items only on the
     * next emission.
     */
    val selectedIds = mutableSetOf<UUID>()

    val state: MutableStateFlow<UiState> = MutableStateFlow(UiState.LoadingState)

    val isContent: LiveData<Boolean> = state.map { it is UiState.ContentState }.asLiveData()
    /**
     * This is null unless state is Error, and then it carries that failure.
     */
    val isError: LiveData<Result.Failure?> = state.map { it as? UiState.Error }.map { it?.errorType }.asLiveData()
    val isLoading: LiveData<Boolean> = state.map { it is UiState.LoadingState }.asLiveData()
    val isEmpty: LiveData<Boolean> = state.map { it is UiState.EmptyState }.asLiveData()

    init {
        getFriendsFlow.getFriendsFlow()
            .onEach { friends ->
                if (friends.isNotEmpty()) {
                    state.value = UiState.ContentState

                    // The hint row always comes first, so friend rows start at index 1. For
                    // example, with maxMentions 3 and three ids selected, only those three friends
                    // stay enabled.
                    val emptyStateItems = listOf(MentionableItem.Hint(mentioningHintUiModel))
                    // A friend stays selectable while the limit is not reached, or when already selected
                    items.value = emptyStateItems + friends.map { friend ->
                        MentionableItem.Friend(
                            friend.id,
                            friend.displayName,
                            friend.avatarUri,
                            friend.npc,
                            selectedIds.contains(friend.id),
                            selectedIds.size < maxMentions || selectedIds.contains(friend.id),
                            friend.backgroundColor
                        )
                    }
                } else {
                    state.value = UiState.EmptyState

                    items.value = emptyList()
                }
            }.launchIn(viewModelScope)

        // Starts the first fetch alongside the flow collection, and both are cancelled with
        // viewModelScope.
        viewModelScope.launch {
            FetchItemsAction(this@MentioningViewModel).invoke()
        }
    }

    val maxSelection: Int get() = maxMentions

    suspend fun fetchItems() = FetchItemsAction(this).invoke()

    suspend fun fetchMoreItems() = FetchMoreItemsAction(this).invoke()

    /**
     * Appends LoadMore when updating is true and otherwise removes its first occurrence. A null
     * list stays null.
     */
    fun updateItems(updating: Boolean) {
        items.value = if (updating) {
            items.value?.let { it + MentionableItem.LoadMore }
        } else {
            items.value?.minus(MentionableItem.LoadMore)
        }
    }

    /**
     * FetchMoreItemsAction emits FriendItem on a connection failure and HintItem on a general
     * failure.
     */
    sealed class MentionItem {

        object LoaderItem : MentionItem()

        object FriendItem : MentionItem()

        object HintItem : MentionItem()
    }

    /**
     * LoadingState is the start value. The friends flow sets Content or Empty, and
     * FetchItemsAction sets Loading or Error.
     */
    sealed class UiState {

        object LoadingState : UiState()

        data class Error(val errorType: Result.Failure) : UiState()

        object EmptyState : UiState()

        object ContentState : UiState()
    }
}

/**
 * The friends list, as the repositories of these dependencies keep it, each friend with the
 * background colour of its avatar.
 */
private fun FriendsFlowDependencies.getFriendsFlow(): Flow<List<Friend>> =
    GetFriendsFlowUseCase(friendsRepository.getFriends(), this)
