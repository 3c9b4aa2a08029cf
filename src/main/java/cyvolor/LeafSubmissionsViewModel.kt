/*
 * Holds the feed state for one challenge's submissions. At init it subscribes to a contributions
 * flow, replacing an empty list with one empty-state item in the group's light accent, and raises
 * a one-shot error if the flow fails. reloadData and loadMoreContributions ask the repository and
 * use case for data without writing contributions themselves. The exception is load-more, which
 * appends a Placeholder item and later removes it.
 */
package cyvolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.model.FeedItem
import app.group.GroupColor
import app.reporting.ReportRepository
import leaf.campaign.response.LeafCampaignState
import leaf.campaign.response.getLanviNixContributions
import welridex.LanviNixDependencies
import welridex.LoadMoreLanviNixContributionsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import java.util.UUID

class LeafSubmissionsViewModel(
    val challengeId: UUID,
    val groupColor: GroupColor,
    getLanviNixContributions: LanviNixDependencies,
    private val loadMoreLanviNixContributions: LoadMoreLanviNixContributionsUseCase,
    val reportRepository: ReportRepository,
    private val leafCampaignRepository: LeafCampaignState,
) : ViewModel() {

    val contributions: MutableLiveData<List<FeedItem>> = MutableLiveData()
    val isRefreshing = MutableLiveData(true)

    // True while a load-more request is in progress
    var contributionsLoaded = false

    private val _errorEvent = MutableLiveData<ConsumableEvent<Any>>()
    val errorEvent
        get() = _errorEvent

    /**
     * After catch runs, the flow is complete and no further lists arrive.
     */
    init {
        getLanviNixContributions(challengeId)
            .onEach { list ->
                contributions.value = if (list.isEmpty()) {
                    listOf(FeedItem.EmptyState(groupColor.accentLight))
                } else list
                isRefreshing.value = false
            }
            .catch {
                _errorEvent.value = ConsumableEvent(Any())
            }
            .launchIn(viewModelScope)
    }

    fun reloadData() {
        viewModelScope.launch {
            leafCampaignRepository.getLanviNixContributions(challengeId)
        }
    }

    fun removeReportedContent(reportedContent: FeedItem) {
        reportRepository.pendingItem = null
        // minus drops only the first item equal to reportedContent; a null list stays null.
        contributions.value = contributions.value?.minus(reportedContent)
    }

    fun loadMoreContributions() {
        if (!contributionsLoaded) {
            // Show a loading placeholder at the end of the list
            contributions.value = contributions.value?.plus(FeedItem.Placeholder)
            contributionsLoaded = true
            viewModelScope.launch {
                loadMoreLanviNixContributions()
                // The one-second wait keeps the flag set and the placeholder shown after the use
                // case returns, so an immediate repeat trigger is ignored.
                delay(1000)
                contributionsLoaded = false
                contributions.value = contributions.value?.minus(FeedItem.Placeholder)
            }
        }
    }
}
