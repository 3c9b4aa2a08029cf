/*
 * Drives the profile friends screen through a single LiveData list of adapter items. That list is
 * filled either by a live combination of repository flows or by a placeholder item chosen from a
 * UI state. Every user emission restarts the flow pipeline, which builds titled request and friend
 * sections, and then starts a fetch through the use case. Fetch and load-more results write a
 * UiState into mutableUiState. An observer registered in init turns each state except EmptyState
 * into a one-item placeholder list, while refresh and paging outcomes are also sent as one-off
 * events on events.
 */
package profile.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.friends2.FriendsRepositories
import app.friends2.FriendsWithRequestsDependencies
import app.friends2.GetFriendsWithFriendRequestsFlowLambda
import app.friends2.GetFriendsWithFriendRequestsFlowUseCase
import app.friends2.GetFriendsWithFriendRequestsUseCase
import app.friends2.LoadMoreFriendsWithFriendRequestsUseCase
import app.profile.color.ProfileColor
import app.repository.DistinctByIdFlow
import app.repository.ItemCountFlow
import app.ui.EventFlow
import app.usecase.GetUserUseCase
import com.alnolin.common.legolife.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result.Failure.ConnectionFailure
import livedata.Result.Failure.GeneralFailure
import livedata.Result.Success
import profile.friends.ProfileFriendsAdapter.UiModel
import profile.friends.ProfileFriendsViewModel.UiEvent.FriendsRefreshedEvent
import profile.friends.ProfileFriendsViewModel.UiEvent.LoadMoreFailedEvent
import profile.friends.ProfileFriendsViewModel.UiEvent.LoadMoreSucceededEvent
import profile.friends.ProfileFriendsViewModel.UiState.ContentState
import profile.friends.ProfileFriendsViewModel.UiState.EmptyState
import profile.friends.ProfileFriendsViewModel.UiState.GenericErrorState
import profile.friends.ProfileFriendsViewModel.UiState.LoadingState
import profile.friends.ProfileFriendsViewModel.UiState.NetworkErrorState

class ProfileFriendsViewModel(
    getUserUseCase: GetUserUseCase,
    private val dependencies: FriendsWithRequestsDependencies,
    private val fetchFriendsUseCase: GetFriendsWithFriendRequestsUseCase,
    private val fetchMoreUseCase: LoadMoreFriendsWithFriendRequestsUseCase,
    private val inviteRepository: FriendsRepositories
) : ViewModel() {

    /**
     * Visible within the module; every value set here is mapped to list content by the observer
     * registered in init.
     */
    internal val mutableUiState = MutableLiveData<UiState>()
    /**
     * True only while the state is LoadingState; every other state, including EmptyState, maps to
     * false.
     */
    val uiStateLiveData: LiveData<Boolean> = mutableUiState.map { it == LoadingState }

    /**
     * Guards loadMoreFriendsAndFriendRequests against overlapping page loads; it stays set from
     * before the fetch suspends until after the LoadMore item is removed.
     */
    private var isLoadingMore = false

    /**
     * Holds the collection for the current user's combined flows so the next user emission can
     * cancel it.
     */
    private var friendsJob: Job? = null

    /**
     * The only source of adapter items. Both the flow collection and the state observer write it,
     * so whichever writes last wins.
     */
    val friendsAndRequests = MutableLiveData<List<UiModel>>(emptyList())

    /**
     * Carries one-off outcomes of refresh and paging, separate from the list state.
     */
    val events = EventFlow<UiEvent>()

    /**
     * Read only when ContentState is observed, so a change takes effect at the next empty
     * placeholder built.
     */
    var filter = ProfileColor.CYAN

    init {
        // Each user emission builds new flows and starts another collection in viewModelScope.
        // The collection started for the previous emission is cancelled first.
        getUserUseCase.getUserFlow()
            .onEach {
                // Built anew for each user, with incoming requests wrapped in
                // DistinctFriendRequestsFlow.
                val getFriendsAndRequests = GetFriendsWithFriendRequestsFlowUseCase(
                    friendRequests = DistinctFriendRequestsFlow(
                        getIncomingFriendRequestsUseCase = dependencies.friendRequestRepository.getFriendRequests()
                    ),
                    dependencies = dependencies
                )

                val getFriends = DistinctByIdFlow(
                    dependency = dependencies.friendsRepository.getFriends()
                )

                // Without this cancel, collections from earlier users would keep writing into
                // friendsAndRequests alongside the new one.
                friendsJob?.cancel()
                // combine waits until every source has emitted once, then re-emits with the latest
                // values whenever any source changes, so the section list is rebuilt on each
                // change.
                friendsJob = FriendsAndRequestsFlow(
                    flow = getFriendsAndRequests.combine(
                        flow = getFriends,
                        transform = GetFriendsWithFriendRequestsFlowLambda(
                            dependencies = dependencies
                        )
                    )
                )
                    .combine(
                        flow = UnreadCountFlow(
                            source = inviteRepository.friendRequestRepository.fetchUnreadRequests()
                        ).combine(
                            flow = ItemCountFlow(
                                source = inviteRepository.friendRequestRepository.fetchUnreadRequests()
                            ),
                            transform = { unread, friendsCount -> Pair(unread, friendsCount) }
                        ),
                        transform = { items, counts -> Pair(items, counts) }
                    )
                    .onEach { (friendsAndRequestsToday, unreadAndFriendsCount) ->
                        val (_dayFriendRequests, _dayFriends) = friendsAndRequestsToday

                        val (_unread, _friendsCount) = unreadAndFriendsCount

                        val newFriends = mutableListOf<UiModel>()

                        // Example: two requests, no friends and _unread = 3 give
                        // [CountingTitle(count 3), request1, request2]; title counts come from the
                        // count flows, not from the list sizes.
                        if (_dayFriendRequests.isNotEmpty() || _dayFriends.isNotEmpty()) {
                            if (_dayFriendRequests.isNotEmpty()) {
                                newFriends.add(
                                    UiModel.CountingTitle(
                                        pluralsId = R.string.profileScreen_friends_invites_sectionTitle,
                                        singularId = R.string.profileScreen_friends_invites_sectionTitle_singular,
                                        pluralId = R.string.profileScreen_friends_invites_sectionTitle_plural,
                                        count = _unread
                                    )
                                )
                                newFriends.addAll(_dayFriendRequests)
                            }

                            if (_dayFriends.isNotEmpty()) {
                                newFriends.add(
                                    UiModel.CountingTitle(
                                        pluralsId = R.string.profileScreen_friends_friends_sectionTitle,
                                        singularId = R.string.profileScreen_friends_friends_sectionTitle_singular,
                                        pluralId = R.string.profileScreen_friends_friends_sectionTitle_plural,
                                        count = _friendsCount
                                    )
                                )

                                newFriends.addAll(_dayFriends)
                            }

                            friendsAndRequests.value = newFriends
                        } else {
                            // With both lists empty, the item list is not written here;
                            // ContentState makes the observer show the empty placeholder tinted
                            // with filter.
                            mutableUiState.value = ContentState
                        }
                    }
                    .launchIn(viewModelScope)

                // Starts a non-refresh fetch without entering LoadingState, once per user
                // emission; the list items themselves come only from the flows above and the state
                // observer.
                loadFriendsAndFriendRequests(
                    refresh = false,
                    showLoading = false
                )
            }
            .launchIn(viewModelScope)

        // observeForever has no lifecycle owner, so it runs for every state set; each state except
        // EmptyState replaces the whole list with one placeholder item.
        mutableUiState.observeForever {
            when (it) {
                is LoadingState -> {
                    friendsAndRequests.value = listOf(
                        UiModel.LoadingWithTitle()
                    )
                }
                is GenericErrorState -> {
                    friendsAndRequests.value = listOf(
                        UiModel.ErrorWithTitle(isNetworkError = false)
                    )
                }
                is NetworkErrorState -> {
                    friendsAndRequests.value = listOf(
                        UiModel.ErrorWithTitle(isNetworkError = true)
                    )
                }
                is ContentState -> {
                    friendsAndRequests.value = listOf(
                        UiModel.EmptyWithTitle(
                            profileColor = filter
                        )
                    )
                }
                // Leaves whatever the flow collection last wrote on screen.
                EmptyState -> {}
            }
        }
    }

    fun loadFriendsAndFriendRequests(
        refresh: Boolean,
        showLoading: Boolean
    ) {
        // viewModelScope runs on the main dispatcher, which the LiveData value setter requires.
        viewModelScope.launch {
            if (showLoading) {
                mutableUiState.value = LoadingState
            }

            when (fetchFriendsUseCase.invoke(refresh = refresh)) {
                is Success -> {
                    // Looks only at real request and friend items, ignoring titles and
                    // placeholders, in whatever list is current when the fetch returns.
                    val hasFriendsAndRequests = friendsAndRequests.value
                        ?.any { it is UiModel.FriendRequestItem || it is UiModel.FriendItem } ?: false

                    // With items present, EmptyState keeps them on screen; with none, ContentState
                    // makes the observer show the empty placeholder.
                    mutableUiState.value = if (hasFriendsAndRequests) EmptyState else ContentState
                }
                is GeneralFailure -> {
                    mutableUiState.value = GenericErrorState
                }
                is ConnectionFailure -> {
                    mutableUiState.value = NetworkErrorState
                }
            }

            // Emitted after any outcome, success or failure, whenever a refresh was requested.
            if (refresh) {
                events.emit(FriendsRefreshedEvent)
            }
        }
    }

    fun loadMoreFriendsAndFriendRequests() {
        viewModelScope.launch {
            // The flag is checked and set before the first suspension, so a second call made while
            // the first waits in loadMore() does nothing.
            if (!isLoadingMore) {
                isLoadingMore = true

                // A non-empty list gets a trailing load-more item while the next page is fetched
                friendsAndRequests.value = if (friendsAndRequests.value.isNullOrEmpty()) {
                    emptyList()
                } else {
                    (friendsAndRequests.value ?: emptyList()) + UiModel.LoadMore
                }

                when (fetchMoreUseCase.loadMore()) {
                    is Success -> {
                        // A non-empty list still holds the trailing LoadMore item here, so it
                        // gives EmptyState and keeps its items; an empty list gives ContentState
                        // and the empty placeholder.
                        mutableUiState.value = if (friendsAndRequests.value.isNullOrEmpty()) ContentState else EmptyState
                    }
                    is GeneralFailure -> {
                        if (isLoadingMore) {
                            events.emit(LoadMoreSucceededEvent)
                        } else {
                            mutableUiState.value = GenericErrorState
                        }
                    }
                    is ConnectionFailure -> {
                        if (isLoadingMore) {
                            events.emit(LoadMoreFailedEvent)
                        } else {
                            mutableUiState.value = NetworkErrorState
                        }
                    }
                }
                // Runs after every outcome and removes LoadMore by equality with the object,
                // leaving all other items in place.
                friendsAndRequests.value = friendsAndRequests.value?.filter { it != UiModel.LoadMore }

                // Cleared only after the list is tidied, so a later call can start a new page
                // load.
                isLoadingMore = false
            }
        }
    }

    /** UI States */
    sealed class UiState {
        object NetworkErrorState : UiState()
        object ContentState : UiState()
        object GenericErrorState : UiState()
        object LoadingState : UiState()
        object EmptyState : UiState()
    }

    /** UI Events */
    sealed class UiEvent {
        /**
         * Emitted from loadMoreFriendsAndFriendRequests on a connection failure while a page load
         * is running.
         */
        object LoadMoreFailedEvent : UiEvent()
        /**
         * Emitted from loadMoreFriendsAndFriendRequests on a general failure while a page load is
         * running.
         */
        object LoadMoreSucceededEvent : UiEvent()
        object FriendsRefreshedEvent : UiEvent()
    }
}
