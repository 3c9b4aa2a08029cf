/*
 * Holds the product detail screen's state in LiveData: detail feed items, related items, header,
 * title, status and loading flags. On creation it gives the favorite, like, comment and
 * report/delete delegates this ViewModel's scope. It merges their updates into the current detail
 * list, fills the screen early from the optional CardModel, and starts GetProductDataCoroutine to
 * load the full data. A user-flow collector runs that load again when a list is already shown.
 * Related content loads only through downloadRelated, which does nothing until relatedIds holds
 * ids.
 */
package product.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.album.usecase2.GetRelatedContentUseCase
import app.album.usecase2.ProductDetailUseCase
import app.cards.CardModel
import app.contentaction.ContentActionViewModelDelegate
import androidx.lifecycle.viewModelScope
import app.detail.adapter.FeedItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.detail.related.RelatedItem
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import header.HeaderItem
import app.imageloading.ImageLoader
import app.like3.LikeDelegate
import app.reporting.ReportRepository
import app.ui.isNetworkError
import app.usecase.GetUserUseCase
import album.AlbumKey
import analytics.AnalyticsTracker
import comment.CommentDelegate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import related.LikeUiDataMapper
import java.util.Collections
import java.util.UUID

/**
 * ViewModel for product details
 *
 * @property productId ID of the product
 * @property productInfo optional basic info for the product, shown right away while detailed data is loaded
 */
class ProductDetailViewModel(
    internal val productId: UUID,
    private val productInfo: CardModel?,
    internal val legoTracking: AnalyticsTracker,
    internal val getProductDetailUseCase: ProductDetailUseCase,
    private val getUserFlow: GetUserUseCase,
    private val reportRepository: ReportRepository,
    private val getRelatedContent: GetRelatedContentUseCase,
    val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val reportDeleteDelegate: ContentActionViewModelDelegate,
    val imageLoader: ImageLoader,
) : ViewModel() {

    /**
     * Null means no details are shown yet. The user-change handler and every delegate update check
     * for this: updates use ?. and leave a null list null.
     */
    val detailItems = MutableLiveData<List<FeedItem>>()
    val contentItems = MutableLiveData<List<RelatedItem>>()
    val authorInfo = MutableLiveData<HeaderItem?>()
    val productName = MutableLiveData<String?>()
    val productStatus = MutableLiveData<GroupColor?>()
    val isLoading = MutableLiveData<Boolean?>()
    /**
     * Starts true; downloadRelated sets it to false once results, an error or completion arrive.
     */
    val isFirstLoad = MutableLiveData(true)
    val relatedState = MutableLiveData<ConsumableEvent<RelatedContentState>>()
    /**
     * downloadRelated reads these ids and loads nothing while the list is empty.
     */
    val relatedIds = ArrayList<UUID>()

    init {
        // Emissions that arrive while detailItems is still null are skipped, so they don't start a
        // load next to the one launched at the end of init.
        getUserFlow.getUserFlow().onEach {
            // If the user changes (sign in/ out), reload the data
            if (detailItems.value != null) {
                // Clearing the list drops data tied to the previous user while the reload runs.
                detailItems.value = null
                isLoading.value = true
                viewModelScope.launch { GetProductDataCoroutine(this@ProductDetailViewModel)(this) }
            }
        }.launchIn(viewModelScope)

        favoriteDelegate.viewModelScope = viewModelScope
        // Favorites come from two sources, this flow and the state LiveData below. Each applies
        // its map to the current list.
        favoriteDelegate.stateFlow.onEach { favorites ->
            detailItems.value = detailItems.value?.applyFavorites(favorites)
        }.launchIn(viewModelScope)
        favoriteDelegate.state.observeForever { state ->
            detailItems.value = detailItems.value?.applyFavorites(state.favoriteMap)
        }
        likeDelegate.viewModelScope = viewModelScope
        likeDelegate.coroutineScope.onEach { likes ->
            detailItems.value = detailItems.value?.applyLikes(likes)
        }.launchIn(viewModelScope)
        commentDelegate.attachScope(viewModelScope)
        reportDeleteDelegate.viewModelScope = viewModelScope
        // Drops only RelatedAlbumItem entries whose id matches the deleted album's id; all other
        // related items stay.
        reportDeleteDelegate.albumDeleted.observeForever { albumKey ->
            contentItems.value = contentItems.value?.filter {
                it !is RelatedItem.RelatedAlbumItem || it.id != (albumKey as AlbumKey.UuidAlbumKey).id
            }
        }

        // Pre-fill the details from the basic product info, if provided
        viewModelScope.launch {
            // Without productInfo the header, title and list stay unset until the full load fills
            // them. The work is launched because createDetailItems suspends.
            productInfo?.let { info ->
                authorInfo.value = info.header
                productName.value = info.title
                productStatus.value = info.groupColor
                detailItems.value = createDetailItems(info)
            }
        }

        // The loading flag is raised before the full data load starts.
        isLoading.value = true
        viewModelScope.launch { GetProductDataCoroutine(this@ProductDetailViewModel)(this) }
    }

    /**
     * Builds a read-only list in a fixed order: images, title (left out for NpcHeader),
     * description, optional link, social item, one item per group, then the comment section.
     * Example: no cta, no groups and a non-NPC header give 5 items. The method suspends until the
     * favorites flow yields a value.
     */
    internal suspend fun createDetailItems(productInfo: CardModel): List<FeedItem> {
        return Collections.unmodifiableList(mutableListOf<FeedItem>().apply {
            // Image and Title
            add(FeedItem.MultipleImageItem(productInfo.imageUris.orEmpty(), groupColor = productInfo.groupColor))
            if (productInfo.header !is HeaderItem.NpcHeader) {
                add(FeedItem.TitleItem(productInfo.title))
            }
            // Content
            add(FeedItem.DescriptionItem(productInfo.description))
            // Link
            productInfo.cta?.let { FeedItem.LinkItem(url = it.url, buttonTitle = it.buttonTitle) }?.let {
                add(it)
            }
            val likeUiData = LikeUiDataMapper.map(null, productInfo.link)
            // This value may be null, and then the social item gets no favorite state.
            val favorites = favoriteDelegate.stateFlow.first()
            // Like & Share
            add(
                FeedItem.SocialItem(
                    productInfo.id,
                    productInfo.title,
                    productInfo.groupColor,
                    productInfo.slug.orEmpty(),
                    likeUiData,
                    "Product",
                    favorites?.get(productInfo.id.toString())
                )
            )
            // Groups
            addAll(productInfo.groups.orEmpty().map { FeedItem.GroupItem(it.id, it) })
            // Comments
            add(
                FeedItem.CommentSectionItem(
                    productInfo.id,
                    productInfo.slug,
                    productInfo.title,
                    productInfo.groupColor,
                    productInfo.link?.comments ?: 0L
                )
            )
        })
    }


    /**
     * Clears the pending report and removes the reported placeholders from the related list.
     */
    fun clearReportedItems() {
        reportRepository.pendingItem = null
        contentItems.value = contentItems.value?.filter { it !is RelatedItem.RelatedReportedItem }
    }

    /**
     * Trigger loading related content
     *
     * @param isExpand Flag to mark it expanded state
     */
    fun downloadRelated(isExpand: Boolean) {
        // With no ids this call changes nothing, including isFirstLoad.
        if (relatedIds.isNotEmpty()) {
            // The old items are cleared while the new related content loads.
            contentItems.value = emptyList()
            // Only a false flag changes, and it takes the value of isExpand. Example: false with
            // isExpand true becomes true until results arrive. A true flag stays true.
            if (isFirstLoad.value == false) isFirstLoad.value = isExpand
            getRelatedContent(relatedIds).onEach { news ->
                val user = getUserFlow.getUserFlow().first()
                isFirstLoad.value = false
                contentItems.value = news.buildSocialItems(user.uuid) as List<RelatedItem>
                isFirstLoad.value = false
            }.catch { error ->
                contentItems.value = listOf(RelatedItem.RelatedErrorItem(isNoInternetError = error.isNetworkError()))
            }.onCompletion {
                // Sets the flag to false even when the flow ends with no emission or with an
                // error.
                isFirstLoad.value = false
            }.launchIn(viewModelScope)
        }
    }

    /**
     * States that relatedState carries, wrapped in ConsumableEvent.
     */
    sealed class RelatedContentState {
        object Idle : RelatedContentState()
        object Loaded : RelatedContentState()
    }
}
