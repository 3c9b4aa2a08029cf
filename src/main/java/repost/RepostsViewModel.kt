/*
 * Drives a screen listing the reposts of one item. loadReposts asks a use case to fetch the
 * reposts. An init block combines the repository's repost flow with the report flow and publishes
 * the merged list as LiveData for as long as viewModelScope lives. A single uiState flow holds
 * Loading, Empty or Content, and small wrapper flows turn it into boolean LiveData flags. Failures
 * are sent once each as error events, and onCleared resets the repository.
 */
package repost

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import album.upload.DeleteMyAlbumUseCase
import challenge.summary.ChallengeSummary
import app.feed.model.FeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result
import app.feed2.toUiModel
import app.report.ReportRequest
import app.reporting.ReportRepository
import app.repository.RepostRepository
import app.ui.EventFlow
import app.usecase.GetMoreRepostUseCase
import app.usecase.GetRepostsUseCase
import app.usecase.GetUserUseCase
import java.util.UUID

class RepostsViewModel(
    val itemId: UUID,
    val getReposts: GetRepostsUseCase,
    val loadMoreRepost: GetMoreRepostUseCase,
    val deleteMyAlbum: DeleteMyAlbumUseCase,
    val reportRepository: ReportRepository,
    val getUserFlow: GetUserUseCase,
    private val repostRepository: RepostRepository
) : ViewModel() {

    val reposts = MutableLiveData<List<FeedItem>>()
    /**
     * Starts as Loading. The combine collector sets Content for any non-empty list, and Empty is
     * set only after a successful load.
     */
    private val uiState = MutableStateFlow<ListState>(ListState.Loading)
    /**
     * Each flag is mapped from uiState, so for any given state exactly one of loading, empty and
     * content is true.
     */
    val isLoading = LoadingFlow(uiState).asLiveData()
    val isEmpty = EmptyFlow(uiState).asLiveData()
    init {
        // result is not kept
        ContentFlow(uiState).asLiveData()
    }
    val errors = EventFlow<ErrorState>()
    // the empty state is only shown once the first load succeeded
    private var isFirstLoad = true
    init {
        val reportedItems: Flow<List<ReportRequest>> =
            reportRepository.observeReports()
        // combine the reposts with the reported items
        combine(repostRepository.reposts, reportedItems) { reposts, report ->
            attachReportedItems(
                reposts,
                report
            )
        }
            .onEach { repo ->
                if (repo.isEmpty()) {
                    // For example, an empty list that arrives before getReposts succeeds keeps the
                    // Loading state, while the same empty list after a success switches to Empty.
                    if(!isFirstLoad) {
                        uiState.value = ListState.Empty
                    }
                } else uiState.value = ListState.Content
                // Published after the state update on every emission, including empty lists.
                reposts.value = repo
            }.launchIn(viewModelScope)
        loadReposts()
    }

    /**
     * Keeps the order of the reposts. A repost with no report becomes an album submission for the
     * current user, and a repost whose report matches the repository's pending item is replaced by
     * that item's UI model. Any other reported repost is left out.
     */
    private suspend fun attachReportedItems(
        reposts: List<ChallengeSummary>,
        reportedItems: List<ReportRequest>
    ): MutableList<FeedItem> = buildList {
        val pendingItem = reportRepository.pendingItem
        reposts.forEach { repost ->
            // find the report for this repost
            val report = reportedItems.find { it.itemId == repost.id.toString() }
            val model = when {
                // not reported: build the repost item for the current user
                report?.itemId == null -> {
                    // Reads only the current first value of the user flow, once for each
                    // unreported repost.
                    val user = getUserFlow.getUserFlow().first()
                    FeedItem.AlbumSubmission.from(repost, user.uuid)
                }
                // reported and matching the pending item: show the pending item
                pendingItem != null && report.itemId == pendingItem.itemId -> {
                    pendingItem.toUiModel()
                }
                else -> null
            }
            model?.let { add(it) }
        }
    }.toMutableList()

    fun loadReposts() {
        // Loading is shown only when nothing is on screen yet, so a reload keeps an existing list
        // visible.
        if (reposts.value.isNullOrEmpty()) uiState.value = ListState.Loading
        viewModelScope.launch {
            // The result is only matched by type. Failures leave uiState unchanged and emit an
            // error with isLoadMore set to false.
            when (val result = getReposts(itemId)) {
                is Result.Success<*> -> {
                    isFirstLoad = false
                    // Reads the repository's current list; the Content case is handled by the
                    // combine collector in init.
                    val repo = repostRepository.reposts.first()
                    if(repo.isEmpty()){
                        if(!isFirstLoad) uiState.value = ListState.Empty
                    }
                }
                is Result.Failure.ConnectionFailure -> errors.emit(
                    ErrorState.ConnectionError(
                        false
                    )
                )
                is Result.Failure.GeneralFailure -> errors.emit(
                    ErrorState.GeneralError(
                        false
                    )
                )
            }
        }
    }

    /**
     * The states are singletons, matched by type in the wrapper flows.
     */
    sealed class ListState {
        object Empty : ListState()
        object Loading : ListState()
        object Content : ListState()
    }

    sealed class ErrorState {
        data class ConnectionError(val isLoadMore: Boolean) : ErrorState()
        data class GeneralError(val isLoadMore: Boolean) : ErrorState()
    }

    /**
     * This class and the two below collect the upstream and emit one boolean per upstream value,
     * true only for their own state.
     */
    class LoadingFlow(
        private val upstream: Flow<ListState>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect {
                collector.emit(it is ListState.Loading)
            }
    }

    class EmptyFlow(
        private val upstream: Flow<ListState>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { value ->
                collector.emit(value is ListState.Empty)
            }
        }
    }

    class ContentFlow(
        private val upstream: Flow<ListState>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { value ->
                collector.emit(value is ListState.Content)
            }
        }
    }

    /**
     * Resets the shared repository's list and next batch token, so any later collector starts from
     * an empty list.
     */
    override fun onCleared() {
        super.onCleared()
        repostRepository.nextBatchToken = null
        repostRepository.reposts.value = emptyList()
    }

}
