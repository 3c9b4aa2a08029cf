/*
 * Drives an article detail screen by loading an article by id, turning it into an ordered list of
 * feed items and then fetching related content for the article's groups. If a preloaded article is
 * passed in, its fields are shown first, and the fetched article then overwrites them. The
 * LiveData pairs hold the state the screen observes. Favorite, like and album-deletion updates
 * from the delegates rewrite the current lists in place. A new user emission reloads everything,
 * but only once items are already shown. Load failures surface as one-shot events that choose
 * between retrying and dismissing.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import album.AlbumKey as AlbumIdentifier
import app.album.usecase2.ArticleDetailUseCase
import app.album.usecase2.GetRelatedContentUseCase
import app.article.ArticleDetailModel
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import comment.CommentDelegate
import app.config3.AppConfigurationHolder
import app.config3.VpcContentIdentifier
import app.contentaction.ContentActionViewModelDelegate
import app.detail.adapter.FeedItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.detail.related.RelatedItem
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import header.HeaderItem
import app.imageloading.ImageLoader
import related.LikeUiDataMapper
import app.like3.LikeDelegate
import livedata.ConsumableEvent
import livedata.Result
import app.model.SectionContent
import app.reporting.ReportRepository
import app.sdk.config.ConfigSource
import app.ui.isNetworkError
import app.ui.stripParagraphTags
import app.usecase.AppStateChecker
import app.usecase.GetUserUseCase
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.replaceContents
import java.util.ArrayList
import java.util.Collections
import java.util.UUID

/**
 * The article parameter is optional; when present it fills the screen before the fetch by
 * articleId completes.
 */
class ArticleDetailViewModel(
    val articleId: UUID,
    val article: ArticleDetailModel?,
    val legoTracking: AnalyticsTracker,
    val getUserFlow: GetUserUseCase,
    val getArticleDetail: ArticleDetailUseCase,
    private val getRelatedContent: GetRelatedContentUseCase,
    private val reportRepository: ReportRepository,
    val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val reportDeleteDelegate: ContentActionViewModelDelegate,
    val appConfiguration: ConfigSource,
    private val vpcContentIdentifier: VpcContentIdentifier,
    private val codeOfConductContentIdentifier: AppConfigurationHolder,
    val getCodeOfConductSignedState: AppStateChecker,
    val imageLoader: ImageLoader
) : ViewModel() {

    /**
     * The load path emits Retry when the failure is a network error and Dismiss for any other
     * exception.
     */
    sealed class DetailEvent {
        object Dismiss : DetailEvent()
        object Retry : DetailEvent()
    }

    private val _detailItems = MutableLiveData<List<FeedItem>?>()
    val detailItems: LiveData<List<FeedItem>?>
        get() = _detailItems

    private val _relatedItems = MutableLiveData<List<RelatedItem>?>()
    val relatedItems: LiveData<List<RelatedItem>?>
        get() = _relatedItems

    private val _articleStatus = MutableLiveData<HeaderItem>()
    val articleStatus: LiveData<HeaderItem>
        get() = _articleStatus

    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?>
        get() = _title

    private val _author = MutableLiveData<GroupColor?>()
    val author: LiveData<GroupColor?>
        get() = _author

    private val _loading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?>
        get() = _loading

    /**
     * Starts as true so the related section shows as loading before the first fetch;
     * downloadRelated only replaces it once it has become false.
     */
    private val _relatedLoading = MutableLiveData(true)
    val relatedLoading: LiveData<Boolean?>
        get() = _relatedLoading

    private val _error = MutableLiveData<ConsumableEvent<DetailEvent>?>()
    val errorEvent: LiveData<ConsumableEvent<DetailEvent>?>
        get() = _error

    /**
     * Group ids of the last loaded article, used as the query for related content; downloadRelated
     * returns early while this is empty.
     */
    private val pendingRelatedIds = ArrayList<UUID>()

    init {
        // Clearing the items and relaunching the load only happens when items already exist, so
        // emissions that arrive while nothing is shown change nothing.
        getUserFlow.getUserFlow().onEach {
            if (_detailItems.value != null) {
                _detailItems.value = null
                _loading.value = true
                viewModelScope.launch { ArticleDataCoroutine() }
            }
        }.launchIn(viewModelScope)

        favoriteDelegate.viewModelScope = viewModelScope
        // Favorite changes come both as LiveData state and as a flow; each one re-applies the map
        // to the current items, and a null list stays null.
        favoriteDelegate.state.observeForever {
            _detailItems.value = _detailItems.value?.applyFavorites(it.favoriteMap)
        }
        favoriteDelegate.stateFlow.onEach { favoriteMap ->
            _detailItems.value = _detailItems.value?.applyFavorites(favoriteMap)
        }.launchIn(viewModelScope)

        likeDelegate.viewModelScope = viewModelScope
        likeDelegate.coroutineScope.onEach { _detailItems.value = _detailItems.value?.applyLikes(it) }.launchIn(viewModelScope)

        vpcContentIdentifier.observeTriggerPageScroll(viewModelScope)

        commentDelegate.attachScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope

        // Drops every related album item whose id matches the deleted album, treating the emitted
        // key as a UuidAlbumKey.
        reportDeleteDelegate.albumDeleted.observeForever {
            val list = _relatedItems.value?.filterNot { item -> item is RelatedItem.RelatedAlbumItem && item.id == (it as AlbumIdentifier.UuidAlbumKey).id }
            _relatedItems.value = list
        }

        // Shows the preloaded article immediately, while loading stays true until the fetched copy
        // replaces it.
        viewModelScope.launch {
            article?.let {
                _articleStatus.setValue(it.header)
                _title.setValue(it.title)
                _author.setValue(it.groupColor)
                _detailItems.setValue(createDetailItems(it))
            }
        }
        _loading.value = true

        viewModelScope.launch { ArticleDataCoroutine() }
    }

    /**
     * Fetches the article, publishes its header, title, author and items, then starts the related
     * fetch for its groups; any exception becomes an error event, and loading is cleared in every
     * case.
     */
    private suspend fun ArticleDataCoroutine() {
        try {
            val loadedArticle = getArticleDetail(articleId).dataOrThrow()
            _articleStatus.value = loadedArticle.header
            _title.value = loadedArticle.title
            _author.value = loadedArticle.groupColor
            _detailItems.value = createDetailItems(loadedArticle)
            // Related content comes from the article's groups.
            replaceContents(pendingRelatedIds, loadedArticle.groups.map { it.id })
            // Passing false keeps the related loading flag off if it is already off, so a reload
            // does not show the spinner again.
            downloadRelated(false)
        } catch (e: Exception) {
            _error.value = ConsumableEvent(if (e.isNetworkError()) DetailEvent.Retry else DetailEvent.Dismiss)
        } finally {
            _loading.value = false
        }
    }

    /**
     * Builds the items in screen order: image, optional title, description, sections, optional
     * link, spacer and divider, social row, groups, optional challenge item and comments last.
     */
    private suspend fun createDetailItems(article: ArticleDetailModel): List<FeedItem> {
        val feedItems = ArrayList<FeedItem>().apply {
            add(FeedItem.SingleImageItem(article.image, "Article", article.groupColor, FeedItem.CampaignState.Campaign(article.campaignData), article.hubCampaignModel))
            // Articles with an NpcHeader get no title item.
            if (article.header !is HeaderItem.NpcHeader) add(FeedItem.TitleItem(article.title))
            add(FeedItem.DescriptionItem(article.description))
            for (section in article.sections) {
                when (section) {
                    is SectionContent.SectionImageModel -> add(FeedItem.Content.ImageContent(section.imageUrl))
                    is SectionContent.SectionTextModel -> add(FeedItem.Content.TextContent(section.text.stripParagraphTags()))
                    is SectionContent.SectionLinkModel -> add(FeedItem.Content.LinkContent(section.url, section.text.stripParagraphTags()))
                }
            }
            article.linkData?.let { add(FeedItem.LinkItem(it.url, it.buttonTitle)) }
            // The spacer is added only for the article the trigger identifier reports as trigger
            // content.
            if (vpcContentIdentifier.isTriggerContent(article.id)) {
                add(FeedItem.SpacerItem)
            }

            // The config value is a comma-separated list of UUIDs, spaces around them and empty
            // entries ignored; the divider is added only when one of them equals this article's id.
            // A malformed entry reached before a match makes UUID.fromString throw.
            val codeOfConductContent = codeOfConductContentIdentifier.appConfiguration.getValue("codeofconducttriggercontent")?.let { convertedId ->
                convertedId.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    .firstOrNull { triggerPageId -> UUID.fromString(triggerPageId) == article.id }
            }

            // The filter keeps only non-empty entries, so this is true just when a matching id was
            // found.
            if (!codeOfConductContent.isNullOrEmpty()) {
                add(FeedItem.DividerItem)
            }

            val social = LikeUiDataMapper.map(null, article.social)
            // Reads the first favorite map the flow emits; the flag is null if there is no
            // emission or the map has no entry for this id.
            val isAlbumFavorite = favoriteDelegate.stateFlow.firstOrNull()?.get(article.id.toString())

            add(
                FeedItem.SocialItem(
                    id = article.id,
                    title = article.title,
                    groupColor = article.groupColor,
                    themeName = article.themeName,
                    likeUiData = social,
                    itemType = "Article",
                    isFavorite = isAlbumFavorite
                )
            )
            for (group in article.groups) add(FeedItem.GroupItem(group.id, group))
            // Given an idle-state LeafCampaignData, isActiveChallenge true adds a LanviNix and
            // false adds an ExpiredLanviNix; any other data, or no idle entry, adds neither.
            val idle = article.campaignData[CampaignState.CampaignStateIdle]
            if (idle is CampaignData.LeafCampaignData) {
                if (idle.isActiveChallenge) {
                    add(FeedItem.LanviNix(article.id, article.groupColor))
                } else {
                    add(FeedItem.ExpiredLanviNix(article.id, article.groupColor))
                }
            }
            add(FeedItem.CommentSectionItem(article.id, article.themeName, article.title, article.groupColor, article.social.comments))
        }
        // Returned read-only, so observers cannot change the list that later favorite and like
        // updates rebuild.
        return Collections.unmodifiableList(feedItems)
    }

    /**
     * Clears the repository's pending report and removes reported placeholder rows, keeping every
     * other related item.
     */
    fun clearPlaceholders() {
        reportRepository.pendingItem = null
        _relatedItems.value = _relatedItems.value?.filterNot { it is RelatedItem.RelatedReportedItem }
    }

    /**
     * Shows an empty related list at once and then fills it from the flow. The loading flag
     * changes only if it is currently false: for example, false with updateLoading true becomes
     * true, while true or null is left alone.
     */
    fun downloadRelated(updateLoading: Boolean) {
        if (pendingRelatedIds.isEmpty()) return

        _relatedItems.value = emptyList()
        if (_relatedLoading.value == false) _relatedLoading.value = updateLoading

        // Each emission reads the current user's uuid to build the social items. A failure
        // replaces the list with a single error item. Completion always turns loading off.
        getRelatedContent(pendingRelatedIds).onEach { result ->
            val user = getUserFlow.getUserFlow().first()
            _relatedLoading.value = false
            _relatedItems.value = result.buildSocialItems(user.uuid)
            _relatedLoading.value = false
        }.catch {
            _relatedItems.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError()))
        }.onCompletion {
            _relatedLoading.value = false
        }.launchIn(viewModelScope)
    }

    /** The fetched value, or the failure's exception thrown for the caller's catch. */
    private fun <T> Result<T>.dataOrThrow(): T = when (this) {
        is Result.Success -> data
        is Result.Failure -> throw exception
    }
}
