/*
 * Backs an album detail screen by turning an AlbumDetailModel into an ordered FeedItem list and
 * publishing it, with related content, title, loading flags and one-shot events, through LiveData.
 * Construction wires everything. It tracks the signed-in user, passes its own scope to the like,
 * favorite, comment and report delegates, and folds their favorite, like and deletion updates into
 * the current lists. It shows a preloaded album at once and starts AlbumDataLoadCoroutine. Related
 * content is fetched separately by downloadRelated, using the ids held in pendingRelated.
 */
package album.detail2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import album.AlbumKey
import analytics.AnalyticsTracker
import app.album.AlbumDetailModel
import app.album.usecase2.GetAlbumDetailUseCase
import app.album.usecase2.GetRelatedContentUseCase
import app.contentaction.ContentActionViewModelDelegate
import comment.CommentDelegate
import app.detail.adapter.FeedItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.detail.related.RelatedItem
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import app.like3.LikeDelegate
import app.profile.settings.UserPreferences
import app.reporting.ReportRepository
import app.repository.RewardsRepository
import app.ui.isNetworkError
import app.usecase.AppStateChecker
import app.usecase.GetMentionedUsersUseCase
import app.usecase.GetUserUseCase
import app.usecase.RemoveMentionUseCase
import events.GlobalEventManager
import feed.model.ProfileImageUiModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import related.LikeUiDataMapper
import user.AppUser
import java.util.UUID

class AlbumDetailViewModel(
    internal var albumIdentifier: AlbumKey,
    private val album: AlbumDetailModel?,
    internal val tracking: AnalyticsTracker,
    private val getUserFlow: GetUserUseCase,
    internal val getAlbumDetail: GetAlbumDetailUseCase,
    private val getRelatedContent: GetRelatedContentUseCase,
    private val reportRepository: ReportRepository,
    val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val reportDeleteDelegate: ContentActionViewModelDelegate,
    val getMentionedUsers: GetMentionedUsersUseCase,
    private val removeMention: RemoveMentionUseCase,
    internal val rewardsRepository: RewardsRepository,
    internal val globalEventManager: GlobalEventManager,
    internal val userPreferenceManager: UserPreferences,
    internal val getCodeOfConductSignedState: AppStateChecker,
) : ViewModel() {

    /**
     * Stays null until the user flow first emits. buildItems compares the album author against it,
     * so items built before that emission are never marked as the user's own content.
     */
    var currentUser: AppUser? = null
    /**
     * Holds the main feed list for the album. A null value means nothing has been built yet. The
     * user-flow collector uses a non-null value as its signal to rebuild, and the favorite and
     * like updates leave a null list untouched.
     */
    val relatedItems = MutableLiveData<List<FeedItem>>()
    /**
     * Holds the related-content list. downloadRelated resets it to empty and then fills it, album
     * deletions and removeFailedItems filter it, and a failed fetch replaces it with a single
     * error item.
     */
    val contentState = MutableLiveData<List<RelatedItem>>()
    val albumTitle = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts as true. downloadRelated only overwrites it when it is currently false, and clears it
     * once a fetch emits or completes.
     */
    val isDownloadingRelated = MutableLiveData<Boolean>(true)
    val shareEvent = MutableLiveData<ConsumableEvent<ViewEvent>>()
    val toastEvent = MutableLiveData<ConsumableEvent<String>>()
    /**
     * Holds the ids passed to getRelatedContent. While it is empty, downloadRelated starts no
     * fetch.
     */
    internal val pendingRelated = ArrayList<UUID>()

    init {
        // The reload runs only when a list has already been built. The first user emission, which
        // arrives before any list exists, therefore does not start a second load next to the one
        // launched at the end of init.
        getUserFlow.getUserFlow().onEach {
            currentUser = it
            if (relatedItems.value != null) {
                relatedItems.value = null
                isLoading.value = true
                viewModelScope.launch {
                    AlbumDataLoadCoroutine(this@AlbumDetailViewModel)(this)
                }
            }
        }.launchIn(viewModelScope)

        // Gives the delegate this view model's scope, so its coroutines are cancelled when the
        // view model is cleared.
        favoriteDelegate.viewModelScope = viewModelScope

        // Favorite state arrives both as a flow and as LiveData. Each emission re-applies the
        // whole favorite map to the current list.
        favoriteDelegate.stateFlow.onEach { favoriteMap ->
            relatedItems.value = relatedItems.value?.applyFavorites(favoriteMap)
        }.launchIn(viewModelScope)

        favoriteDelegate.state.observeForever {
            relatedItems.value = relatedItems.value?.applyFavorites(it.favoriteMap)
        }

        likeDelegate.viewModelScope = viewModelScope

        // Each liked-state emission is applied to the list that is already displayed, without
        // rebuilding it.
        likeDelegate.coroutineScope.onEach { likedState ->
            relatedItems.value = relatedItems.value?.applyLikes(likedState)
        }.launchIn(viewModelScope)

        commentDelegate.attachScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope

        // Removes only RelatedAlbumItem entries whose id matches the deleted key. The cast
        // requires the emitted key to be a UuidAlbumKey, and any other kind throws.
        reportDeleteDelegate.albumDeleted.observeForever { deletedAlbum ->
            contentState.value = contentState.value?.filter {
                !(it is RelatedItem.RelatedAlbumItem && it.id == (deletedAlbum as AlbumKey.UuidAlbumKey).id)
            }
        }

        // A preloaded album is shown straight away. This runs in a coroutine because buildItems
        // suspends until the favorites flow yields a value.
        viewModelScope.launch {
            if (album != null) {
                albumTitle.value = album.title
                relatedItems.value = buildItems(album)
            }
        }

        // The loading flag is set here, before the load coroutine is launched.
        isLoading.value = true
        viewModelScope.launch {
            AlbumDataLoadCoroutine(this@AlbumDetailViewModel)(this)
        }
    }

    /**
     * Build the full feed item list for a regular album detail view.
     */
    internal suspend fun buildItems(album: AlbumDetailModel): List<FeedItem> {
        // The resulting order is: author, image item, description, optional challenge, groups,
        // optional FeelingInspired, optional reaction, and the comment section last. Example: two
        // groups, reposting allowed, no challenge and no reaction gives author, image,
        // description, group, group, FeelingInspired, comments, which is 7 items.
        val userId = album.author.userId
        val currentUserId = currentUser?.uuid
        val isOwnContent = userId == currentUserId
        // A profile-image cache time is looked up only when the author is the current user. Every
        // other author gets null.
        val cacheTime = if (isOwnContent) {
            userPreferenceManager.getProfileImageCacheTime(currentUserId!!)
        } else null
        val author = album.author
        val userAuthor = FeedItem.Author.UserAuthor(
            userId = userId,
            avatarUri = ProfileImageUiModel(author.avatarUri, cacheTime),
            displayName = author.displayName,
            albumIdentifier = album.albumIdentifier,
            culture = album.culture,
            isOwnContent = isOwnContent,
            backgroundColor = author.backgroundColor,
        )

        val images = toRelatedItem(
            images = album.images,
            isPending = false,
            isSlideShow = album.shouldPlayAsGif,
        )

        val likes = LikeUiDataMapper.map(null, album.social)

        // Suspends until the favorites state flow yields a value. The map can be null, in which
        // case isFavorite is null. Keys are the album UUID as a string.
        val favorites = favoriteDelegate.stateFlow.first()
        // Albums whose key is not a UuidAlbumKey throw here, because every later item needs the
        // UUID.
        val albumKey = album.albumIdentifier as AlbumKey.UuidAlbumKey

        var items: List<FeedItem> = listOf(
            userAuthor,
            images,
            FeedItem.SocialAlbumDescriptionItem(
                description = album.description,
                id = albumKey.id,
                title = album.title,
                groupColor = GroupColor.DEFAULT,
                likeUiData = likes,
                itemType = "Album",
                isFavorite = favorites?.get(albumKey.id.toString()),
                textCommentsAllowed = album.textCommentsAllowed,
            ),
        )

        // Challenge item after the description if present
        album.albumChallengeModel?.let { challenge ->
            items = items + FeedItem.LeafAlbumSubmission(
                timeLeft = challenge.timer,
                imageUrl = challenge.image,
                groupColor = challenge.groupColor,
                authorName = challenge.authorName,
                challengeName = challenge.title,
                challengeId = challenge.challengeId,
                isActive = challenge.isActive,
                isOwnContent = challenge.isOwnContent,
            )
        }

        // Groups section
        val groupItems: List<FeedItem> = album.groups.map {
            FeedItem.GroupItem(
                id = it.id,
                group = it,
            )
        }

        // Reposting section
        val itemsWithRepost = if (album.isRepostingAllowed) {
            // Added only when the album allows reposting. It goes after all the group items.
            groupItems + FeedItem.FeelingInspired(
                id = albumKey.id,
                isOwnPost = isOwnContent,
            )
        } else groupItems

        // Reaction section
        val withReaction = album.reactionModel?.let { reaction ->
            itemsWithRepost + FeedItem.ReactionOriginalPost(
                contentId = reaction.contentId,
                authorId = reaction.authorId,
                title = reaction.title,
                authorName = reaction.authorName,
                creationUri = reaction.creationUri,
            )
        } ?: itemsWithRepost

        // Append group, reposting and reaction sections to the base item list
        items = items + withReaction

        // Comment section at the end
        return items + listOf(
            FeedItem.CommentSectionItem(
                itemId = albumKey.id,
                title = album.title,
                groupColor = GroupColor.DEFAULT,
                totalCommentsCount = album.social.comments,
            ),
        )
    }

    /**
     * Build the related items list — user author + creation images, followed by group items.
     */
    internal fun buildRelatedItems(album: AlbumDetailModel): List<FeedItem> {
        // Produces a shorter list than buildItems: author, image item and groups, with no
        // description, social data or comments. The author is always flagged as own content and
        // the images as pending. The cache time is looked up for the author whatever the current
        // user is.
        val userId = album.author.userId
        val cacheTime = userPreferenceManager.getProfileImageCacheTime(userId)
        val author = album.author

        val userAuthorItem = FeedItem.Author.UserAuthor(
            userId = userId,
            avatarUri = ProfileImageUiModel(author.avatarUri, cacheTime),
            displayName = author.displayName,
            albumIdentifier = album.albumIdentifier,
            culture = album.culture,
            isOwnContent = true,
            backgroundColor = author.backgroundColor,
        )

        val creationImage = toRelatedItem(
            images = album.images,
            isPending = true,
            isSlideShow = album.shouldPlayAsGif,
        )

        val groupItems = album.groups.map { FeedItem.GroupItem(id = it.id, group = it) }

        return listOf(userAuthorItem, creationImage) + groupItems
    }

    /**
     * Exactly one image always gives a single-image item, even for a slideshow. Two or more images
     * give a slideshow item when isSlideShow is true and a multiple-image item otherwise. Example:
     * three images with shouldPlayAsGif true give SlideShowAlbumImageItem. An empty list skips the
     * single-image branch, so first() is never called on it.
     */
    internal fun toRelatedItem(
        images: List<Uri>,
        isPending: Boolean,
        isSlideShow: Boolean,
    ): FeedItem = when {
        images.size == 1 -> FeedItem.SingleAlbumImageItem(
            image = images.first(),
            isPending = isPending,
        )

        isSlideShow -> FeedItem.SlideShowAlbumImageItem(
            images = images,
            isPending = isPending,
        )

        else -> FeedItem.MultipleAlbumImageItem(
            images = images,
            isPending = isPending,
        )
    }

    /**
     * Clears the repository's pending item and drops every reported entry from the related list.
     * Other entries keep their order.
     */
    fun removeFailedItems() {
        reportRepository.pendingItem = null
        contentState.value = contentState.value?.filter { it !is RelatedItem.RelatedReportedItem }
    }

    fun downloadRelated(isPending: Boolean) {
        // The list is emptied before anything else. Without a UUID key or pending ids it stays
        // empty, and no fetch runs.
        contentState.value = listOf()
        if (isDownloadingRelated.value == false) {
            isDownloadingRelated.value = isPending
        }
        if (albumIdentifier is AlbumKey.UuidAlbumKey) {
            if (pendingRelated.isNotEmpty()) {
                getRelatedContent.invoke(pendingRelated).onEach {
                    // Reads the current user afresh on each emission, so social items reflect
                    // whoever is signed in at that moment.
                    val userId = getUserFlow.getUserFlow().first().uuid
                    contentState.value = it.buildSocialItems(userId)
                    isDownloadingRelated.value = false
                }.catch {
                    // A failure replaces the list with one error item, flagged by whether the
                    // cause was a network error.
                    contentState.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError()))
                }.onCompletion {
                    // Runs after success, error or cancellation alike, so the flag never stays
                    // true once a fetch has ended.
                    isDownloadingRelated.value = false
                }.launchIn(viewModelScope)
            }
        }
    }

    fun removeMention(removedUserId: UUID) {
        // The property is copied into a local val because Kotlin cannot smart-cast a mutable
        // property to UuidAlbumKey.
        val albumIdentifier = albumIdentifier
        if (albumIdentifier is AlbumKey.UuidAlbumKey) {
            viewModelScope.launch {
                // Collects the ids from the first MentionedUsersItem in the list. The result is
                // null when the list is unset or has no such item, and that null is passed on to
                // removeMention unchanged.
                val mentionedUsers = (relatedItems.value?.firstOrNull {
                    it is FeedItem.MentionedUsersItem
                } as? FeedItem.MentionedUsersItem)?.mentionedUsers?.map {
                    it.userId
                }?.toCollection(ArrayList())
                removeMention.removeMention(
                    sourceId = albumIdentifier.id,
                    mentionId = removedUserId,
                    mentionedIds = mentionedUsers,
                )
            }
        }
    }

    /**
     * Defines the event kinds posted through shareEvent. SuccessfulShare carries the shared image
     * URIs and whether they should play as a GIF.
     */
    sealed class ViewEvent {
        data class SuccessfulShare(
            val items: List<Uri>,
            val shouldPlayAsGif: Boolean,
        ) : ViewEvent()

        object Cleared : ViewEvent()

        object Closed : ViewEvent()
    }
}
