package app.groupdetail

import album.AlbumKey
import album.upload.DeleteMyAlbumUseCase
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.favorite.FavoriteViewModelDelegate
import app.contentfeed.model.FeedItem as ContentFeedItem
import app.feed.model.FeedItem
import app.feedusecase.toFeedUiModel
import app.groupdetail2.GroupDetailModel
import app.groupdetail3.CampaignSubSectionsSource
import app.groupdetail3.FollowGroupUseCase
import app.groupdetail3.GetGroupDetailUseCase
import app.groupdetail3.GetHubCampaignSubSectionsUseCase
import app.groupdetail3.UnFollowGroupUseCase
import app.groupdetail4.GroupItemsDependencies
import app.like3.LikeDelegate
import app.reporting.ReportRepository
import app.ui.isNetworkError
import app.usecase.GetUserUseCase
import app.usecase.ReportHolder
import app.usecase.ReportUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import user.LegoLifeUser
import java.util.UUID

/**
 * State of one group's detail screen: the group (seeded with the model the caller passed, then
 * loaded), which content tabs it has, the selected tab and its items, and follow/unfollow. The
 * constructor order is the one GroupDetailViewModelFactory passes. The LiveData fields are read as
 * fields by the data-binding classes of fragment_group_detail.
 */
class GroupDetailViewModel(
    private val groupId: UUID,
    val initialGroupDetail: GroupDetailModel?,
    private val savedStateHandle: SavedStateHandle,
    private val preSelectedTab: ContentType?,
    val preSelectedSubsection: String?,
    private val getHubCampaignSubSectionsUseCase: GetHubCampaignSubSectionsUseCase,
    private val campaignSubSectionsSource: CampaignSubSectionsSource,
    private val followGroupUseCase: FollowGroupUseCase,
    private val unFollowGroupUseCase: UnFollowGroupUseCase,
    private val getGroupDetailUseCase: GetGroupDetailUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val reportRepository: ReportRepository,
    private val deleteMyAlbumUseCase: DeleteMyAlbumUseCase,
    private val groupItemsDependencies: GroupItemsDependencies,
    private val reportUseCase: ReportUseCase,
    private val reportHolder: ReportHolder,
    private val getUserUseCase: GetUserUseCase,
    val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate
) : ViewModel() {

    /** Failures (and a successful follow) for the fragment to show once. */
    sealed class GroupError {
        object FollowSuccess : GroupError()
        /**
         * listOnly: only loading more items failed, the group itself is shown, so a snackbar is enough;
         * otherwise the screen closes.
         */
        data class GeneralError(val listOnly: Boolean = false) : GroupError() {
            val showSnackbar: Boolean get() = listOnly
            val popBackStack: Boolean get() = !listOnly
        }
        data class ConnectionError(val listOnly: Boolean = false) : GroupError() {
            val showSnackbar: Boolean get() = listOnly
            val popBackStack: Boolean get() = !listOnly
        }
    }

    @JvmField
    val groupDetailState = MutableLiveData<GroupDetailModel?>(initialGroupDetail)

    @JvmField
    val hasHubTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.HUB) }

    @JvmField
    val hasAlbumTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.ALBUM) }

    @JvmField
    val hasVideoTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.VIDEO) }

    @JvmField
    val hasChallengesTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.CHALLENGES) }

    @JvmField
    val hasCharacterTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.CHARACTER) }

    @JvmField
    val hasArticleTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.ARTICLE) }

    @JvmField
    val hasSetsTab: LiveData<Boolean> = groupDetailState.map { it.hasTab(ContentType.SETS) }

    /** The header shows the banner only when the group has one. */
    @JvmField
    val hasHeaderImage: LiveData<Boolean> = groupDetailState.map { it?.bannerImageNormal != null }

    /** True while the group itself is loading (the first load shows the progress view). */
    @JvmField
    val uiLoadingState = MutableLiveData(false)

    /** True while a pull-to-refresh reload runs. */
    @JvmField
    val isRefreshing = MutableLiveData(false)

    @JvmField
    val errorEvents = MutableLiveData<ConsumableEvent<GroupError>>()

    @JvmField
    val groupItems = MutableLiveData<List<FeedItem>?>()

    /** The tab shown; restored from the saved state, else the one the caller asked for. */
    @JvmField
    val selectedTab = MutableLiveData<ContentType?>(
        savedStateHandle.get<String>(KEY_SELECTED_TAB)?.let { name -> ContentType.values().firstOrNull { it.name == name } }
            ?: preSelectedTab
    )

    /** Set while a load-more placeholder is shown; cleared when it is taken away. */
    var removeLoadingPlaceholder = false

    /** Set while the list's expandable rows are expanded. */
    var isBusy = false

    /** The signed-in user, kept current for the follow to-do item. */
    var user = LegoLifeUser()

    init {
        likeDelegate.viewModelScope = viewModelScope
        favoriteDelegate.viewModelScope = viewModelScope
        getUserUseCase.getUserFlow().onEach { user = it }.launchIn(viewModelScope)
        // The fetched items as the list's rows; kinds the list has no row for drop out.
        groupItemsDependencies.dataProvider().items
            .onEach { items -> groupItems.value = items.mapNotNull { (it as? ContentFeedItem)?.toFeedUiModel() } }
            .launchIn(viewModelScope)
        loadGroup(refresh = false)
    }

    private fun GroupDetailModel?.hasTab(type: ContentType) = this?.groupTabs?.contains(type) == true

    /** Reloads the group; a refresh shows the pull-to-refresh spinner instead of the progress view. */
    fun refresh() = loadGroup(refresh = true)

    private fun loadGroup(refresh: Boolean) {
        viewModelScope.launch {
            if (refresh) isRefreshing.value = true else uiLoadingState.value = true
            when (val result = getGroupDetailUseCase(groupId)) {
                is Result.Success -> {
                    groupDetailState.value = result.data
                    // Without a requested or restored tab the group's first tab is shown.
                    if (selectedTab.value == null) selectedTab.value = result.data.groupTabs.firstOrNull()
                    loadItems()
                }
                is Result.Failure.ConnectionFailure -> errorEvents.value = ConsumableEvent(GroupError.ConnectionError(listOnly = refresh))
                is Result.Failure.GeneralFailure -> errorEvents.value = ConsumableEvent(GroupError.GeneralError(listOnly = refresh))
            }
            isRefreshing.value = false
            uiLoadingState.value = false
        }
    }

    /** Drops a reported item from the list; a list not yet loaded stays null. */
    fun removeReportedContent(reportedContent: FeedItem?) {
        reportRepository.pendingItem = null
        groupItems.value = groupItems.value?.minus(listOfNotNull(reportedContent))
    }

    /** Selects the tab a hub section names (a tap, fromUser); an unknown name changes nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun selectTab(sectionTag: String, fromUser: Boolean) {
        ContentType.values().firstOrNull { it.name.equals(sectionTag, ignoreCase = true) }?.let { selectTab(it) }
    }

    /** Shows another tab and fetches its items; a failure is reported for the list only. */
    fun selectTab(tab: ContentType) {
        if (selectedTab.value == tab) return
        savedStateHandle[KEY_SELECTED_TAB] = tab.name
        selectedTab.value = tab
        loadItems()
    }

    private fun loadItems() {
        viewModelScope.launch {
            when (groupItemsInteractor()) {
                is Result.Success -> Unit
                is Result.Failure.ConnectionFailure -> errorEvents.value = ConsumableEvent(GroupError.ConnectionError(listOnly = true))
                is Result.Failure.GeneralFailure -> errorEvents.value = ConsumableEvent(GroupError.GeneralError(listOnly = true))
            }
        }
    }

    /** Fetches the items of the selected tab into the group items repository. */
    suspend fun groupItemsInteractor(): Result<Unit> = try {
        groupItemsDependencies.dataProvider().fetchItems(groupId, selectedTab.value ?: ContentType.HUB)
        Result.Success(Unit)
    } catch (e: Exception) {
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }

    fun loadMore() {
        if (removeLoadingPlaceholder) return
        removeLoadingPlaceholder = true
        viewModelScope.launch { LoadMoreItemsCoroutine(this@GroupDetailViewModel).invoke() }
    }

    fun follow() {
        viewModelScope.launch { FollowCoroutine(this@GroupDetailViewModel).invoke() }
    }

    fun unfollow() {
        viewModelScope.launch { UnfollowCoroutine(this@GroupDetailViewModel).run() }
    }

    /** The follow request's own result; a failure of the use case itself passes through. */
    suspend fun followGroup(groupId: UUID): Result<Any?> = when (val result = followGroupUseCase(groupId)) {
        is Result.Success -> result.data
        is Result.Failure -> result
    }

    suspend fun unfollowGroup(groupId: UUID): Result<Any?> = when (val result = unFollowGroupUseCase(groupId)) {
        is Result.Success -> result.data
        is Result.Failure -> result
    }

    suspend fun deleteMyAlbum(albumKey: AlbumKey) = deleteMyAlbumUseCase(albumKey)

    fun trackFollowChange(groupId: UUID, followed: Boolean) {
        analyticsTracker.trackEvent(
            if (followed) "group_detail:join_group" else "group_detail:leave_group",
            hashMapOf("group_id" to groupId.toString())
        )
    }

    companion object {
        private const val KEY_SELECTED_TAB = "selected_tab"
    }
}
