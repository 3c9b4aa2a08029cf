/*
 * Builds the feed list for one NPC album's detail screen and keeps it current. If album info is
 * passed in, it is shown at once, and `dataLoader` then fetches fresh data. Favorite, like and
 * user streams each rewrite `items` by mapping over its current value. Each delegate is given
 * `viewModelScope` before its stream is collected. Related content is a separate list,
 * `detailItems`, filled by `downloadRelated` from the IDs in `pendingRelated`.
 */
package album.detail

import app.detail.action.bindScope
import album.AlbumKey
import albummodel.NpcAlbum as AlbumInfo
import app.album.usecase2.GetRelatedContentUseCase
import app.album.usecase2.NpcAlbumDetailUseCase
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import comment.CommentDelegate
import video.VideoPlaybackModel
import app.contentaction.ContentActionViewModelDelegate
import app.detail.adapter.FeedItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import app.profile.color.ProfileColor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.like3.LikeDelegate
import related.LikeUiDataMapper.map as createLikeUiData
import livedata.ConsumableEvent
import app.usecase.GetMentionedUsersUseCase
import app.usecase.RemoveMentionUseCase
import app.ui.isNetworkError
import app.profile.settings.UserPreferences
import feed.model.ProfileImageUiModel
import app.detail.related.RelatedItem
import app.reporting.ReportRepository
import user.LegoLifeUser
import user.UserRepository
import util.firstNonNull
import java.util.UUID

class NpcAlbumDetailViewModel(
    private val npcAlbumIdentifier: UUID,
    private val singleAlbumInfo: AlbumInfo?,
    private val userRepository: UserRepository,
    val reportRepository: ReportRepository,
    internal val getNpcAlbumDetail: NpcAlbumDetailUseCase,
    internal val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val reportDeleteDelegate: ContentActionViewModelDelegate,
    private val userPreferenceManager: UserPreferences,
    private val getRelatedContent: GetRelatedContentUseCase,
    internal val getMentionedUsers: GetMentionedUsersUseCase,
    internal val removeMention: RemoveMentionUseCase,
    internal val tracking: AnalyticsTracker
) : ViewModel() {

    /**
     * A null value means nothing is shown yet, and every stream update uses `?.`, so favorite or
     * like changes that arrive before the first list are dropped rather than queued.
     */
    val items = MutableLiveData<List<FeedItem>>()
    val detailItems = MutableLiveData<List<RelatedItem>?>()
    /**
     * Starts at the constructor's album id but stays writable, so it can point at a different
     * album later.
     */
    var currentAlbumId = npcAlbumIdentifier
    val loading = MutableLiveData<Boolean>()
    val eventState = MutableLiveData<ConsumableEvent<ViewEvent>>()
    val relatedLoading = MutableLiveData(true)
    val title = MutableLiveData<String>()
    /**
     * `downloadRelated` does nothing while this list is empty.
     */
    val pendingRelated = ArrayList<UUID>()
    var currentUser: LegoLifeUser? = null
    var video: VideoPlaybackModel? = null
    // One loader for the view model's life, so a reload cancels the collectors of the last load.
    private val dataLoader = NpcAlbumDataLoader(this)

    sealed class ViewEvent {
        object Retry : ViewEvent()
        object Dismiss : ViewEvent()
    }

    /**
     * Delegates are wired to their scopes and streams before the first `downloadLatest`, so the
     * loaded list already receives their updates.
     */
    init {
        userRepository.userFlow
            .onEach { user ->
                currentUser = user
                // A user emission reloads only when a list is already on screen; while `items` is
                // null it just records the user.
                items.value?.let {
                    // The list is cleared and `loading` is raised before the reload, so the screen
                    // shows progress instead of data built for the previous user.
                    items.value = null
                    loading.value = true
                    downloadLatest()
                }
            }
            .launchIn(viewModelScope)

        favoriteDelegate.viewModelScope = viewModelScope
        favoriteDelegate.stateFlow
            .onEach {
                items.value = items.value?.applyFavorites(it)
            }
            .launchIn(viewModelScope)
        // Favorite changes also arrive through the LiveData `state`, and they are applied with its
        // `favoriteMap`.
        favoriteDelegate.state.observeForever {
            items.value = items.value?.applyFavorites(it.favoriteMap)
        }

        likeDelegate.viewModelScope = viewModelScope
        likeDelegate.likeUpdates
            .onEach {
                items.value = items.value?.applyLikes(it)
            }
            .launchIn(viewModelScope)

        commentDelegate.bindScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope
        // Only related album items whose id matches the deleted key are removed; other related
        // item types are always kept.
        reportDeleteDelegate.albumDeleted.observeForever { itemId ->
            detailItems.value = detailItems.value?.filterNot {
                if (it is RelatedItem.RelatedAlbumItem) {
                    it.id == (itemId as AlbumKey.UuidAlbumKey).id
                } else {
                    false
                }
            }
        }

        // The title and list come from the passed-in info without waiting for the network;
        // `createDetailItems` can suspend on the favorite flow.
        viewModelScope.launch {
            singleAlbumInfo?.let {
                title.value = it.title
                items.value = createDetailItems(it)
            }
        }
        loading.value = true
        downloadLatest()
    }

    /**
     * Builds the list in a fixed order: author, image, description, groups, then the comment
     * section. For example, an album with 2 groups yields 6 items.
     */
    internal suspend fun createDetailItems(albumInfo: AlbumInfo): List<FeedItem> {
        val mainItems = mutableListOf<FeedItem>(
            FeedItem.Author.NpcAuthor(
                albumInfo.author.id,
                ProfileImageUiModel(
                    albumInfo.author.profileImage,
                    if (albumInfo.author.id == currentUser?.uuid)
                        userPreferenceManager.getProfileImageCacheTime(currentUser?.uuid!!) else null
                ),
                albumInfo.author.name,
                AlbumKey.UuidAlbumKey(albumInfo.id),
                ProfileColor.DEFAULT,
                albumInfo.author.backgroundColor
            ),
        )

        mainItems.add(
            if (albumInfo.videoUri != null) {
                FeedItem.VideoImageItem(albumInfo.imageUri, null)
            } else {
                FeedItem.SingleAlbumImageItem(albumInfo.imageUri, false)
            }
        )
        val likeUiData = createLikeUiData(null, albumInfo.socialInfo)

        mainItems.add(
            FeedItem.SocialAlbumDescriptionItem(
                albumInfo.description,
                albumInfo.id,
                albumInfo.title,
                GroupColor.DEFAULT,
                likeUiData,
                "Album",
                favoriteDelegate.stateFlow.first()?.get(albumInfo.id.toString()),
                false
            )
        )
        mainItems.addAll(albumInfo.groups.map { FeedItem.GroupItem(it.id, it) })
        mainItems.add(
            FeedItem.CommentSectionItem(
                itemId = albumInfo.id,
                title = albumInfo.title,
                groupColor = GroupColor.DEFAULT,
                totalCommentsCount = albumInfo.socialInfo.commentCount
            )
        )

        return mainItems
    }

    private fun downloadLatest() {
        // Each call starts a new coroutine; the shared loader is what ends the collectors of the
        // previous load.
        viewModelScope.launch {
            dataLoader.load(this)
        }
    }

    fun removeErrorItems() {
        // Clears the pending report and drops reported placeholders from the related list.
        reportRepository.pendingItem = null
        detailItems.value = detailItems.value?.filterNot { it is RelatedItem.RelatedReportedItem }
    }

    fun removeMention(userId: UUID) {
        // Runs in `viewModelScope`, so the job is cancelled with the view model.
        viewModelScope.launch { RemoveMentionJob(this@NpcAlbumDetailViewModel, userId).run() }
    }

    fun downloadRelated(isProgressNeeded: Boolean = true) {
        if (pendingRelated.isNotEmpty()) {
            // The old related results are cleared before new ones arrive; `isProgressNeeded`
            // decides whether a spinner shows meanwhile.
            detailItems.value = emptyList()
            relatedLoading.value = isProgressNeeded
            getRelatedContent(pendingRelated)
                .onEach {
                    // Waits for the first non-null user, because the social items are built
                    // against their uuid.
                    val user = userRepository.userFlow.firstNonNull()
                    detailItems.value = it.buildSocialItems(user.uuid)
                }.catch {
                    // Any failure replaces the list with a single error item flagged by whether it
                    // was a network error.
                    detailItems.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError()))
                }.onCompletion {
                    // Runs after success, failure or cancellation alike, so the spinner is always
                    // cleared.
                    relatedLoading.value = false
                }.launchIn(viewModelScope)
        }
    }
}
