/*
 * Loads and holds the badge list of one user for ProfileOthersBadgesFragment. The list is written
 * from two places. The rewards repository's per-user map yields a title row plus one row per
 * reward, and a state observer swaps in a single loading or error row. Every emission of the user
 * flow, and every call from the fragment, runs loadData. loadData calls the rewards use case with
 * the user id and sets the state from its result.
 */
package app.badges

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.badges.usecase.GetRewardsUseCase
import app.badges.usecase.RewardsRepositoryHolder
import androidx.lifecycle.viewModelScope
import app.usecase.GetUserUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import java.util.UUID

class ProfileOthersBadgesViewModel(
    private val userId: UUID,
    getUserFlow: GetUserUseCase,
    getRewardsFlow: RewardsRepositoryHolder,
    private val getRewards: GetRewardsUseCase,
) : ViewModel() {

    abstract class BadgesViewState {
        object IdleState : BadgesViewState()
        object LoadingState : BadgesViewState()
        object ErrorState : BadgesViewState()
        object ContentState : BadgesViewState()
        object RetryState : BadgesViewState()
    }

    val mutableState = MutableLiveData<BadgesViewState>()
    /**
     * This is true only for LoadingState, and the fragment uses it to turn pull-to-refresh off
     * while loading.
     */
    val state = mutableState.map { it == BadgesViewState.LoadingState }

    val mutableItems = MutableLiveData<List<ProfileBadgesAdapter.UiModel>>()

    val reloadEvent = MutableLiveData<ConsumableEvent<Unit>>()

    init {
        getUserFlow.getUserFlow().onEach {
            loadData()
        }.launchIn(viewModelScope)

        // Content and Idle leave the list untouched, so whatever the repository flow last wrote
        // stays shown.
        mutableState.observeForever { viewState ->
            when (viewState) {
                is BadgesViewState.LoadingState -> {
                    mutableItems.value = listOf(ProfileBadgesAdapter.UiModel.LoadingWithTitle())
                }
                is BadgesViewState.ErrorState -> {
                    mutableItems.value = listOf(ProfileBadgesAdapter.UiModel.ErrorWithTitle(isNetworkError = false))
                }
                is BadgesViewState.RetryState -> {
                    mutableItems.value = listOf(ProfileBadgesAdapter.UiModel.ErrorWithTitle(isNetworkError = true))
                }
                is BadgesViewState.ContentState        -> {
                }
                BadgesViewState.IdleState -> {
                }
            }
        }
        getRewardsFlow.repository.rewardsByUser.onEach { rewards ->
            val items: List<ProfileBadgesAdapter.UiModel.Reward>? = rewards[userId]?.map {
                ProfileBadgesAdapter.UiModel.Reward(
                    it
                )
            }
            mutableItems.value = mutableListOf<ProfileBadgesAdapter.UiModel>().apply {
                add(ProfileBadgesAdapter.UiModel.Title())
                addAll(items ?: emptyList<ProfileBadgesAdapter.UiModel.Reward>())
            }
        }.launchIn(viewModelScope)
    }

    fun loadData(reload: Boolean = false) {
        viewModelScope.launch {
            if (!reload) {
                mutableState.value = BadgesViewState.LoadingState
            }
            // Success picks ContentState only when the current list is empty, and IdleState
            // otherwise; neither changes the list. Failures do replace the list, even on a reload.
            // A ConnectionFailure, for example, shows the network error row through RetryState.
            when (getRewards.invoke(userId)) {
                is Result.Success -> {
                    mutableState.value = if (mutableItems.value?.isEmpty() == true) {
                        BadgesViewState.ContentState
                    } else {
                        BadgesViewState.IdleState
                    }
                }
                is Result.Failure.GeneralFailure -> {
                    mutableState.value = BadgesViewState.ErrorState
                }
                is Result.Failure.ConnectionFailure -> {
                    mutableState.value = BadgesViewState.RetryState
                }
            }
            // This is sent after any result, so the fragment's spinner stops on failure too.
            if (reload) {
                reloadEvent.value = ConsumableEvent(Unit)
            }
        }
    }
}
