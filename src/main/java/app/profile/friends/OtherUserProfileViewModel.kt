/*
 * Holds the state of another user's profile screen. init starts two independent coroutines. One
 * loads the avatar, banner and display name, and the other combines the friendship lookup with a
 * block check to choose the first friendship state. Friendship actions such as
 * runAcceptFriendRequest run as extension functions that call this class's non-private use cases.
 * They report back through setFriendshipState and eventLiveData.
 */
package app.profile.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.avatar.AvatarService
import app.block.BlockUserUseCase
import app.block.IsUserBlockedUseCase
import app.block.UnblockUserUseCase
import app.detail.adapter.FeedContent
import feed.model.ProfileImageUiModel
import app.friendrequest.usecase.AcceptFriendRequestUseCase
import app.friendrequest.usecase.DeclineFriendRequestUseCase
import app.friendrequest.usecase.SendFriendRequestUseCase
import app.friendrequest.usecase.SendUnFriendRequestUseCase
import app.profile.color.ProfileColor
import app.repository.FriendsRepository
import app.tutorials.SaveTutorialCompletionDateUseCase
import app.ui.isNetworkError
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import user.UserRepository

/**
 * The accept, decline, send, block and tutorial use cases are called by extension functions
 * outside this class, so they have to stay non-private.
 */
class OtherUserProfileViewModel(
    val existingData: FeedContent.UserContent,
    private val userRepository: UserRepository,
    private val friendsRepository: FriendsRepository,
    private val avatarService: AvatarService,
    val acceptFriendRequest: AcceptFriendRequestUseCase,
    val declineFriendRequest: DeclineFriendRequestUseCase,
    val sendFriendRequest: SendFriendRequestUseCase,
    internal val sendUnFriendRequest: SendUnFriendRequestUseCase,
    private val isUserBlocked: IsUserBlockedUseCase,
    val blockUser: BlockUserUseCase,
    internal val unblockUser: UnblockUserUseCase,
    val saveTutorialCompletionDateUseCase: SaveTutorialCompletionDateUseCase,
) : ViewModel() {

    val avatarLiveData = MutableLiveData<ProfileImageUiModel?>()
    val bannerLiveData = MutableLiveData<ProfileImageUiModel?>()
    val nameLiveData = MutableLiveData<String?>()
    /**
     * Starts with the color already carried in existingData, so it holds a value before any
     * loading finishes.
     */
    val userLiveData = MutableLiveData<ProfileColor?>(existingData.profileColor)
    val friendshipStateLiveData =
        MutableLiveData<FriendshipStateLayout.FriendshipState>()
    /**
     * This is false only for BLOCKED. A null state maps to true, because null != BLOCKED.
     */
    val visibleFriendshipState =
        friendshipStateLiveData.map { it != FriendshipStateLayout.FriendshipState.BLOCKED }
    /**
     * Reset to null by setFriendshipState on every state change.
     */
    val errorLiveData = MutableLiveData<FriendshipStateViewModel.Action?>()
    val eventLiveData = MutableLiveData<ConsumableEvent<ProfileEvent>>()

    sealed class ProfileEvent {
        object ErrorEvent : ProfileEvent()
        object SuccessEvent : ProfileEvent()
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared before
     * it finishes.
     */
    fun requestUnFriend() {
        viewModelScope.launch { unFriendRequestCoroutine() }
    }

    fun unblock() {
        viewModelScope.launch { unblockUserCoroutine() }
    }

    /**
     * The state is nullable so callers can clear it. The error action is reset before the new
     * state is published.
     */
    fun setFriendshipState(state: FriendshipStateLayout.FriendshipState?) {
        errorLiveData.value = null
        friendshipStateLiveData.value = state
    }

    init {
        viewModelScope.launch {
            // The avatar and banner are set before the name lookup, so the images are published
            // even if fetching the name throws.
            val avatarUri = avatarService.avatarUrl(null, existingData.userId)
            avatarLiveData.value = ProfileImageUiModel(avatarUri, null)
            // Example: if existingData.avatarUri is null, the banner falls back to the avatar head
            // URL for the same userId.
            val bannerUri = existingData.avatarUri
                ?: avatarService.avatarHeadUrl(null, existingData.userId)
            bannerLiveData.value = ProfileImageUiModel(bannerUri, null)

            // Only IOException is caught here. The name comes from existingData first, then from
            // the repository's displayName, and becomes an empty string if both are null.
            try {
                val name = existingData.userName ?: userRepository.getUserPublicData(existingData.userId)?.displayName ?: ""
                nameLiveData.value = name
            } catch (exception: IOException) {
                eventLiveData.value = ConsumableEvent(ProfileEvent.ErrorEvent)
            }
        }
        // A separate coroutine, so the friendship and block lookups do not wait for the image and
        // name loading above.
        viewModelScope.launch {

            // getFriendshipState turns repository failures into REMOVED, so this value is always a
            // concrete state.
            val friendshipState = getFriendshipState(existingData.userId)

            // On either failure friendshipStateLiveData is never set here, so the friendship state
            // fetched above is discarded.
            when (val blockedResult = isUserBlocked(existingData.userId)) {
                is Result.Failure.ConnectionFailure -> {
                    eventLiveData.value = ConsumableEvent(ProfileEvent.ErrorEvent)
                }

                is Result.Failure.GeneralFailure -> {
                    eventLiveData.value = ConsumableEvent(ProfileEvent.SuccessEvent)
                }

                is Result.Success -> {
                    val block = blockedResult.data

                    // BLOCKED is shown only when the user is blocked and can unblock. A block the
                    // current user cannot undo falls back to the fetched friendship state.
                    if (block.isBlocked) {
                        if (block.canUnblock) {
                            friendshipStateLiveData.value = FriendshipStateLayout.FriendshipState.BLOCKED
                        } else {
                            friendshipStateLiveData.value = friendshipState
                        }
                    } else {
                        friendshipStateLiveData.value = friendshipState
                    }
                }
            }
        }
    }

    /**
     * Example: a Pending friendship whose senderId equals userId was sent by the other user,
     * giving PENDING_RECEIVED. Otherwise it gives PENDING_SENT.
     */
    internal suspend fun getFriendshipState(userId: UUID): FriendshipStateLayout.FriendshipState {
        // Any Exception from the repository is split into ConnectionFailure or GeneralFailure, but
        // both collapse to REMOVED below.
        val result = try {
            Result.Success(friendsRepository.getFriendship(userId))
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
        return when (result) {
            is Result.Failure -> FriendshipStateLayout.FriendshipState.REMOVED
            is Result.Success -> {
                // A null friendship, or any status other than exactly "Accepted" or "Pending",
                // gives REMOVED. The match is case-sensitive.
                when (result.data?.status) {
                    "Accepted" -> FriendshipStateLayout.FriendshipState.ACCEPTED
                    "Pending" -> {
                        if (userId == result.data?.senderId) {
                            FriendshipStateLayout.FriendshipState.PENDING_RECEIVED
                        } else {
                            FriendshipStateLayout.FriendshipState.PENDING_SENT
                        }
                    }

                    else -> FriendshipStateLayout.FriendshipState.REMOVED
                }
            }
        }
    }
}
