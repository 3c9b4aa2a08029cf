package app.valneza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.AvatarService
import app.detail.adapter.FeedContent
import feed.model.ProfileImageUiModel
import app.friendrequest.usecase.AcceptFriendRequestUseCase
import app.friendrequest.usecase.DeclineFriendRequestUseCase
import app.friendrequest.usecase.SendFriendRequestUseCase
import app.friendrequest.usecase.SendUnFriendRequestUseCase
import app.repository.FriendsRepository
import app.profile.color.ProfileColor
import app.tutorials.SaveTutorialCompletionDateUseCase
import app.ui.isNetworkError
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import user.UserRepository
import java.io.IOException

/**
 * Drives an NPC profile screen: image, name and friendship state, plus the accept, decline and
 * send friend-request actions, all for existingData.userId.
 */
class ValneZaViewModel(
    val existingData: FeedContent.NpcContent,
    val userRepository: UserRepository,
    val friendsRepository: FriendsRepository,
    val avatarService: AvatarService,
    private val legoTracking: AnalyticsTracker,
    private val acceptFriendRequest: AcceptFriendRequestUseCase,
    private val declineFriendRequest: DeclineFriendRequestUseCase,
    private val sendFriendRequest: SendFriendRequestUseCase,
    internal val sendUnFriendRequest: SendUnFriendRequestUseCase , private val saveTutorialCompletionDateUseCase: SaveTutorialCompletionDateUseCase
) : ViewModel() {

    val avatarUri = MutableLiveData<ProfileImageUiModel>()
    val bannerUri = MutableLiveData<ProfileImageUiModel>()
    val displayName = MutableLiveData<String>()
    val avatarUriState = MutableLiveData(existingData.profileColor)
    val avatarUriDefault = MutableLiveData(existingData.backgroundUri)
    val friendshipState = MutableLiveData<FriendshipState>()
    val requestError = MutableLiveData<FriendshipStateViewModel.Action?>()
    val actionResult = MutableLiveData<ConsumableEvent<Outcome?>>()
    val profileColor: MutableLiveData<ProfileColor> get() = avatarUriState
    val result: MutableLiveData<ConsumableEvent<Outcome?>> get() = actionResult
    val tracking: AnalyticsTracker get() = legoTracking

    init {
        viewModelScope.launch {
            avatarUri.value = ProfileImageUiModel(avatarService.avatarUrl(null, existingData.userId), null)
            bannerUri.value =
                ProfileImageUiModel(existingData.avatarUri ?: avatarService.avatarHeadUrl(null, existingData.userId), null)

            try {
                // Prefers the name carried in existingData, then the repository lookup, then an
                // empty string. Only IOException is caught here.
                displayName.value = existingData.userName
                    ?: userRepository.getUserPublicData(existingData.userId)?.displayName ?: ""
            } catch (e: IOException) {
                // the display name is simply left unset on failure
                e.message
            }
        }

        // Runs independently of the profile-data coroutine above, so either may finish first.
        viewModelScope.launch {
            val result = try {
                Result.Success(friendsRepository.getFriendship(existingData.userId))
            } catch (e: Exception) {
                if (e.isNetworkError()) {
                    Result.Failure.ConnectionFailure(e)
                } else {
                    Result.Failure.GeneralFailure(e)
                }
            }

            val state = when (result) {
                is Result.Success -> {
                    val friendship = result.data
                    if (friendship == null) {
                        FriendshipState.REMOVED
                    } else {
                        // Any status other than Accepted or Pending, including unknown ones, maps
                        // to REMOVED.
                        when (friendship.status) {
                            "Accepted" -> FriendshipState.ACCEPTED
                            "Pending" -> {
                                // A pending friendship whose sender is this profile's user is a
                                // request from them, so it shows as received; otherwise the
                                // request was sent to them.
                                if (existingData.userId == friendship.senderId) FriendshipState.PENDING_RECEIVED else FriendshipState.PENDING_SENT
                            }
                            "Removed" -> FriendshipState.REMOVED
                            else -> FriendshipState.REMOVED
                        }
                    }
                }
                is Result.Failure -> {
                    // Load failures fall back to REMOVED without posting an actionResult, unlike
                    // checkFriendShipState.
                    FriendshipState.REMOVED
                }
            }
            friendshipState.value = state
        }
    }

    fun acceptFriendRequest() {
        viewModelScope.launch {
            when (acceptFriendRequest.acceptFriendRequest(existingData.userId)) {
                is Result.Success -> {
                    updateFriendshipState(FriendshipState.ACCEPTED)
                }
                is Result.Failure.ConnectionFailure -> {
                    actionResult.value = ConsumableEvent(Outcome.NetworkError)
                    // On failure the state becomes PENDING_RECEIVED regardless of what it was
                    // before the call.
                    updateFriendshipState(FriendshipState.PENDING_RECEIVED)
                }
                is Result.Failure.GeneralFailure -> {
                    actionResult.value = ConsumableEvent(Outcome.GeneralError)
                    updateFriendshipState(FriendshipState.PENDING_RECEIVED)
                }
            }
        }
    }

    fun declineFriendRequest() {
        viewModelScope.launch {
            when (declineFriendRequest.declineFriendRequest(existingData.userId)) {
                is Result.Success -> {
                    updateFriendshipState(FriendshipState.REMOVED)
                }
                is Result.Failure.ConnectionFailure -> {
                    actionResult.value = ConsumableEvent(Outcome.NetworkError)
                    updateFriendshipState(FriendshipState.PENDING_RECEIVED)
                }
                is Result.Failure.GeneralFailure -> {
                    actionResult.value = ConsumableEvent(Outcome.GeneralError)
                    updateFriendshipState(FriendshipState.PENDING_RECEIVED)
                }
            }
        }
    }

    fun sendFriendRequest() {
        viewModelScope.launch {
            when (sendFriendRequest.sendFriendRequest(existingData.userId)) {
                is Result.Success -> {
                    // Runs only after a successful send, before the optimistic PENDING_SENT state.
                    saveTutorialCompletionDateUseCase(5)
                    updateFriendshipState(FriendshipState.PENDING_SENT)
                    // re-read the friendship after a short pause
                    delay(1000)
                    // The re-read may move the state past PENDING_SENT, for example to ACCEPTED,
                    // or report an error event.
                    checkFriendShipState()
                }
                is Result.Failure.ConnectionFailure -> {
                    actionResult.value = ConsumableEvent(Outcome.NetworkError)
                    // A failed send leaves the profile as not friends.
                    updateFriendshipState(FriendshipState.REMOVED)
                }
                is Result.Failure.GeneralFailure -> {
                    actionResult.value = ConsumableEvent(Outcome.GeneralError)
                    updateFriendshipState(FriendshipState.REMOVED)
                }
            }
        }
    }

    /**
     * Same status mapping as the initial load, but it also caches accepted friendships and posts
     * an error event on failure.
     */
    private suspend fun checkFriendShipState() {
        val result = try {
            Result.Success(friendsRepository.getFriendship(existingData.userId))
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }

        val state = when (result) {
            is Result.Success -> {
                val friendship = result.data
                if (friendship == null) {
                    FriendshipState.REMOVED
                } else {
                    when (friendship.status) {
                        "Accepted" -> {
                            // Only this re-check caches an accepted friendship; the initial load
                            // never caches.
                            friendsRepository.cacheFriendship(friendship)
                            FriendshipState.ACCEPTED
                        }
                        "Pending" -> {
                            if (existingData.userId == friendship.senderId) FriendshipState.PENDING_RECEIVED else FriendshipState.PENDING_SENT
                        }
                        "Removed" -> FriendshipState.REMOVED
                        else -> FriendshipState.REMOVED
                    }
                }
            }
            is Result.Failure.ConnectionFailure -> {
                actionResult.value = ConsumableEvent(Outcome.NetworkError)
                FriendshipState.REMOVED
            }
            is Result.Failure.GeneralFailure -> {
                actionResult.value = ConsumableEvent(Outcome.GeneralError)
                FriendshipState.REMOVED
            }
        }
        friendshipState.value = state
    }

    fun sendUnFriendRequest() {
        viewModelScope.launch { runSendUnFriendRequest() }
    }

    internal fun updateFriendshipState(state: FriendshipState) {
        // Every state change clears requestError before the new state is set.
        requestError.value = null
        friendshipState.value = state
    }

    /**
     * One-shot error outcomes posted to actionResult when a friendship action or re-check fails.
     */
    sealed class Outcome {
        object NetworkError : Outcome()
        object GeneralError : Outcome()
    }
}
