/*
 * Drives a video detail screen. It turns a VideoDetailModel into an ordered list of feed items,
 * keeps that list current as like and favorite state arrives from the delegates, and reloads the
 * details when the user flow emits after they were first shown. The constructor's init block
 * connects every delegate to viewModelScope, shows any passed-in video at once and starts the full
 * load with isLoading set. Related content loads only when downloadRelated is called with a
 * non-empty relatedVideoIds. Screen actions such as share, report, delete and comment reactions go
 * to the delegates.
 */
package video.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.usecase2.GetRelatedContentUseCase
import app.album.usecase2.GetVideoDetailUseCase
import app.config3.VpcContentIdentifier
import app.config3.VpcTriggerInitializer
import app.contentaction.ContentActionEvent
import app.contentaction.ContentActionViewModelDelegate
import app.favorite.FavoriteEvent
import app.like3.LikeUiEvent
import comment.CommentEvent
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItem.CommentSectionItem
import app.detail.adapter.FeedItem.DescriptionItem
import app.detail.adapter.FeedItem.GroupItem
import app.detail.adapter.FeedItem.LinkItem
import app.detail.adapter.FeedItem.SocialItem
import app.detail.adapter.FeedItem.SpacerItem
import app.detail.adapter.FeedItem.TitleItem
import app.detail.adapter.FeedItem.VideoImageItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.detail.related.RelatedItem
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.like3.LikeDelegate
import app.reporting.ReportRepository
import app.usecase.GetUserUseCase
import album.AlbumKey as AlbumIdentifier
import app.model.GroupModel
import analytics.AnalyticsTracker
import comment.CommentDelegate
import header.HeaderItem
import header.HeaderItem.NpcHeader
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*
import livedata.ConsumableEvent
import app.ui.isNetworkError
import related.mapToLikeUiData
import video.VideoDetailModel
import video.VideoPlaybackModel
import java.util.Collections
import java.util.UUID

/**
 * videoItem is optional: when it is present, its data fills the screen before the full details
 * arrive.
 */
class VideoDetailViewModel(
	val videoItemId: UUID,
	private val videoItem: VideoDetailModel?,
	val tracking: AnalyticsTracker,
	private val getUserFlow: GetUserUseCase,
	val getVideoDetail: GetVideoDetailUseCase,
	private val getRelatedContent: GetRelatedContentUseCase,
	val likeDelegate: LikeDelegate,
	val favoriteDelegate: FavoriteViewModelDelegate,
	val commentDelegate: CommentDelegate,
	private val reportDeleteDelegate: ContentActionViewModelDelegate,
	private val reportRepository: ReportRepository,
	private val vpcContentIdentifier: VpcContentIdentifier,
	val imageLoader: ImageLoader
) : ViewModel() {
	/**
	 * Starts true. downloadRelated overwrites it only when it is already false, and each emission
	 * or completion of the related load resets it to false.
	 */
	val isDownloadingRelated = MutableLiveData(true)
	/**
	 * Null means the details are not shown yet. The user-flow collector reloads only when this is
	 * non-null, and like and favorite updates leave a null list alone.
	 */
	val detailItems = MutableLiveData<List<FeedItem>>()
	val relatedItems = MutableLiveData<List<RelatedItem>>()

	val videoStatus = MutableLiveData<HeaderItem>()
	val videoTitle = MutableLiveData<String>()
	val videoMetadata = MutableLiveData<GroupColor>()

	var videoItemState: VideoPlaybackModel? = null
	val isLoading = MutableLiveData<Boolean>()

	val relatedState = MutableLiveData<ConsumableEvent<RelatedState>>()

	/**
	 * While this list is empty, downloadRelated does nothing.
	 */
	val relatedVideoIds = arrayListOf<GroupModel>()

	init {
		// Reload the video whenever the user changes after the details were shown
		viewModelScope.launch {
			// An emission that arrives while detailItems is still null is ignored. Otherwise the
			// list is cleared first, so the screen drops the old user's items before the reload.
			getUserFlow.getUserFlow().collect {
				if (detailItems.value != null) {
					detailItems.value = null
					isLoading.value = true
					viewModelScope.launch {
						getVideoData(viewModelScope)
					}
				}
			}
		}

		// The scope is handed to each delegate before its results are collected, so its work is
		// tied to this ViewModel's lifetime.
		likeDelegate.viewModelScope = viewModelScope
		viewModelScope.launch {
			likeDelegate.coroutineScope.collect { likes ->
				detailItems.value = detailItems.value?.let { applyLikes(it, likes) }
			}
		}

		favoriteDelegate.viewModelScope = viewModelScope
		// Both the favorite LiveData and the favorite StateFlow reapply favorites to the current
		// list, so either source updates the items.
		favoriteDelegate.state.observeForever {
			detailItems.value = detailItems.value?.let { items -> applyFavorites(items, it.value) }
		}

		viewModelScope.launch {
			favoriteDelegate.stateFlow.collect {
				detailItems.value = detailItems.value?.let { items -> applyFavorites(items, it) }
			}
		}

		viewModelScope.launch {
			// A new VpcTriggerInitializer is built and initialized for every user emission.
			vpcContentIdentifier.userRepository.getUserFlow().collect {
				VpcTriggerInitializer(it, vpcContentIdentifier).initialize()
			}
		}

		commentDelegate.attachScope(viewModelScope)

		reportDeleteDelegate.viewModelScope = viewModelScope
		// Drops related album items whose id matches the deleted key. The cast runs only for
		// RelatedAlbumItem entries, thanks to the && short-circuit, so for those the key must be a
		// UuidAlbumKey. A null list stays null.
		reportDeleteDelegate.albumDeleted.observeForever { albumKey ->
			val updated = relatedItems.value?.filterNot { item ->
				item is RelatedItem.RelatedAlbumItem &&
						item.id == (albumKey as AlbumIdentifier.UuidAlbumKey).id
			}
			relatedItems.value = updated
		}

		// Show the passed-in video right away while the full details load
		viewModelScope.launch {
			if (videoItem != null) {
				videoStatus.value = videoItem.header
				videoTitle.value = videoItem.title
				videoMetadata.value = videoItem.groupColor
				detailItems.value = createDetailItems(videoItem)
			}
		}

		isLoading.value = true
		viewModelScope.launch {
			getVideoData(viewModelScope)
		}
	}

	/**
	 * Builds the items in this order: image, title (skipped for NpcHeader), description, optional
	 * link, spacer for trigger content, social, one item per group, then comments. For example, an
	 * NpcHeader video with no link, not trigger content and two groups yields image, description,
	 * social, group, group, comments, which is six items. The function suspends to read the first
	 * favorites value.
	 */
	suspend fun createDetailItems(videoItem: VideoDetailModel): List<FeedItem> {
		val list = mutableListOf<FeedItem>()

		list.add(
			VideoImageItem(
			videoItem.image,
			videoItem.hubCampaignModel
		)
		)

		if (videoItem.header !is NpcHeader) {
			list.add(TitleItem(videoItem.title))
		}

		list.add(
			DescriptionItem(
			videoItem.description
		)
		)

		videoItem.linkData?.let { linkData ->
			list.add(LinkItem(
				linkData.url,
				linkData.buttonTitle
			))
		}

		if (vpcContentIdentifier.isTriggerContent(videoItem.id)) {
			list.add(SpacerItem)
		}

		list.add(
			SocialItem(
			id = videoItem.id,
			title = videoItem.title,
			groupColor = videoItem.groupColor,
			themeName = videoItem.themeName.orEmpty(),
			likeUiData = mapToLikeUiData(null, videoItem.social),
			itemType = "Video",
			isFavorite = favoriteDelegate.stateFlow.first()?.get(videoItem.id.toString()),
		)
		)

		list.addAll(videoItem.groups.orEmpty().map {
			GroupItem(
				it.id,
				it
			)
		})

		list.add(
			CommentSectionItem(
			videoItem.id,
			videoItem.themeName,
			videoItem.title,
			videoItem.groupColor,
			videoItem.social?.comments ?: 0L
		)
		)

		// Returns a read-only view, so callers cannot change the list in place.
		return Collections.unmodifiableList(list)
	}

	/**
	 * Clears the repository's pending item and removes reported placeholders from the related
	 * list. A null list stays null.
	 */
	fun removeLoadingItem() {
		reportRepository.pendingItem = null
		val filtered = relatedItems.value?.filter {
			it !is RelatedItem.RelatedReportedItem
		}
		relatedItems.value = filtered
	}

	/**
	 * Clears the related list, then replaces it with each list emitted for relatedVideoIds, built
	 * with the current user's uuid. On failure the list becomes a single error item flagged as
	 * network or not. For example, with shouldShowLoading true and the flag already false, the
	 * flag reads true until the first emission or completion.
	 */
	fun downloadRelated(shouldShowLoading: Boolean = false) {
		if (relatedVideoIds.isNotEmpty()) {
			relatedItems.value = emptyList()
			if (isDownloadingRelated.value == false) isDownloadingRelated.value =
				shouldShowLoading

			getRelatedContent
				.invoke(relatedVideoIds)
				.onEach { list ->
					val uuid = getUserFlow.getUserFlow().first().uuid
					isDownloadingRelated.value = false
					relatedItems.value = buildSocialItems(list, uuid)
					isDownloadingRelated.value = false
				}
				.catch { relatedItems.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError())) }
				.onCompletion { isDownloadingRelated.value = false }
				.launchIn(viewModelScope)
		}
	}

	val onFavoriteEvent: LiveData<ConsumableEvent<FavoriteEvent>> get() = favoriteDelegate.events
	val onLikeEvent: LiveData<ConsumableEvent<LikeUiEvent>> get() = likeDelegate.likeResults
	val onCommentingEvent: LiveData<ConsumableEvent<CommentEvent>> get() = commentDelegate.actionResult
	val onRelatedErrorEvent: LiveData<ConsumableEvent<RelatedState>> get() = relatedState
	val onActionEvent: LiveData<ConsumableEvent<ContentActionEvent>> get() = reportDeleteDelegate.actionResults

	/** The played video, null until the details have loaded. */
	val videoMedia: VideoPlaybackModel? get() = videoItemState

	/** The text shared with the video: its title. */
	val shareText: LiveData<String> get() = videoTitle

	fun handleShare() {
		// Shares this video's key with its title as text, and keepGroups false.
		reportDeleteDelegate.onActionSelected(AlbumIdentifier.UuidAlbumKey(videoItemId), shareText.value, ContentActionView.ContentAction.SHARE, false)
	}

	/**
	 * Reporting here only removes the reported placeholder from the related list.
	 */
	fun handleReportItem() = removeLoadingItem()

	fun handleDeleteItem(albumIdentifier: AlbumIdentifier, keepGroups: Boolean) =
		reportDeleteDelegate.deleteContent(albumIdentifier, keepGroups)

	fun onItemReactionClicked(commentId: UUID, actionType: ContentActionView.ContentAction) =
		commentDelegate.handleCommentActionClick(commentId, actionType)

	fun onItemActionClicked(albumIdentifier: AlbumIdentifier, shareText: String?, actionType: ContentActionView.ContentAction, keepGroups: Boolean) =
		reportDeleteDelegate.onActionSelected(albumIdentifier, shareText, actionType, keepGroups)

	sealed class RelatedState {
		object Loading : RelatedState()
		object Empty : RelatedState()
	}
}
