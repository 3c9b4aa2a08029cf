package notification.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.Notification2 as Notification
import app.usecase.HandleErrorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result
import notification.ui.NotificationsAdapter.UiModel
import notifications.GetMoreNotificationsUseCase
import notifications.GetNotificationsUseCase
import notifications.ReadAllNotificationUseCase
import user.UserRepository

/**
 * State of the notification centre: the rows of the list, which of loading, empty, list and error
 * shows, and one-off events for the fragment.
 */
class NotificationCenterViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getMoreNotificationsUseCase: GetMoreNotificationsUseCase,
    private val userRepository: UserRepository,
    private val handleErrorUseCase: HandleErrorUseCase,
    private val readAllNotificationUseCase: ReadAllNotificationUseCase,
) : ViewModel() {

    sealed class LoadEvent {
        /** A pull-to-refresh finished: the refresh indicator stops. */
        object ShowRefreshEvent : LoadEvent()
        /** A reload finished: the list goes back to its top. */
        object HideRefreshEvent : LoadEvent()
        /** A load failed on the connection while notifications show. */
        object DismissEvent : LoadEvent()
        /** A load failed for another reason while notifications show. */
        object RetryEvent : LoadEvent()
    }

    /** True while the first page loads with the loading view shown. */
    @JvmField val unreadFlow = MutableLiveData(false)

    /** True when the loaded list is empty. */
    @JvmField val loadingFlow = MutableLiveData(false)

    /** True while the list of notifications shows. */
    @JvmField val presentedFlow = MutableLiveData(false)

    /** The failure shown in place of the list, or null. */
    @JvmField val failedFlow = MutableLiveData<Result.Failure?>(null)

    val notificationItems = MutableStateFlow<List<UiModel>>(emptyList())

    val events = MutableLiveData<LoadEvent>()

    val emptyFlow: LiveData<Boolean> = loadingFlow

    init {
        getNotificationsUseCase.repository.state
            .onEach { notifications -> notificationItems.value = notifications.mapNotNull { it.toUiModel() } }
            .launchIn(viewModelScope)
        loadDataAsync(true, false)
    }

    /**
     * Loads the first page again. [showLoading] shows the loading view while it runs; [isRefresh]
     * stops the pull-to-refresh indicator afterwards. A failure replaces the list with the error
     * view only when no notifications show; otherwise it is reported as an event.
     */
    fun loadDataAsync(showLoading: Boolean, isRefresh: Boolean) {
        if (showLoading) unreadFlow.value = true
        viewModelScope.launch {
            when (val result = getNotificationsUseCase.invoke()) {
                is Result.Success -> {
                    failedFlow.value = null
                    loadingFlow.value = result.data
                    presentedFlow.value = !result.data
                    if (!isRefresh) events.value = LoadEvent.HideRefreshEvent
                    readAllNotificationUseCase.invoke()
                }
                is Result.Failure -> showFailure(result)
            }
            unreadFlow.value = false
            if (isRefresh) events.value = LoadEvent.ShowRefreshEvent
        }
    }

    /**
     * Loads the next page; the load-more row the fragment added goes away with the new list, or
     * on failure.
     */
    fun loadMoreNotificationsAsync() {
        viewModelScope.launch {
            val result = getMoreNotificationsUseCase()
            if (result is Result.Failure) {
                notificationItems.value = notificationItems.value - UiModel.LoadMore
                showFailure(result)
            } else {
                notificationItems.value = getNotificationsUseCase.repository.state.value.mapNotNull { it.toUiModel() }
            }
        }
    }

    /** Reloads the notifications, and with them which are unread, without the loading view. */
    fun reloadNumberOfUnreadNotificationsAsync() {
        loadDataAsync(false, false)
    }

    /** Friend requests show as notifications, so they are reloaded with the list. */
    fun refreshFriendRequestsAsync() {
        loadDataAsync(false, false)
    }

    /** An opened notification is read on the server; the reload shows it as read. */
    fun markNotificationAsReadAsync(item: Notification) {
        if (!item.isRead) loadDataAsync(false, false)
    }

    private fun showFailure(failure: Result.Failure) {
        if (presentedFlow.value == true) {
            events.value = if (failure is Result.Failure.ConnectionFailure) LoadEvent.DismissEvent else LoadEvent.RetryEvent
        } else {
            presentedFlow.value = false
            loadingFlow.value = false
            failedFlow.value = failure
        }
    }

    private fun Notification.toUiModel(): UiModel? = when (this) {
        is Notification.LikeReceived -> UiModel.LikeReceived(this)
        is Notification.LikeSent -> UiModel.LikeSent(this)
        is Notification.FriendshipAccepted -> UiModel.FriendshipAccepted(this)
        is Notification.FriendshipRequest -> UiModel.FriendshipRequest(this)
        is Notification.FriendshipMultipleRequestsPending -> UiModel.FriendshipMultipleRequestsPending(this)
        is Notification.FriendAlbumUploaded -> UiModel.FriendAlbumUploaded(this)
        is Notification.FriendMentionedOnAlbum -> UiModel.FriendMentionedOnAlbum(this)
        is Notification.MentionedInComment -> UiModel.MentionedInComment(this)
        is Notification.ContentShareReceived -> UiModel.ContentShareReceived(this)
        is Notification.PopularCreation -> UiModel.PopularCreation(this)
        is Notification.AlbumUploaded -> UiModel.AlbumUploaded(this)
        is Notification.ModerationApproved -> UiModel.ModerationApproved(this)
        is Notification.ModerationRejectedUgc -> UiModel.ModerationRejectedUgc(this)
        is Notification.CommentReceived -> UiModel.CommentReceived(this)
        is Notification.CommentSent -> UiModel.CommentSent(this)
        is Notification.ModerationRejectedComment -> UiModel.ModerationRejectedComment(this)
        is Notification.JoinedGroup -> UiModel.JoinedGroup(this)
        else -> null
    }
}
