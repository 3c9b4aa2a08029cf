/*
 * Loads the first page of entries into the view model's observable state and passes each emitted
 * page to a collector that rebuilds the list with a trailing placeholder. Any failure resets the
 * state to an empty, non-loading list.
 */
package app.challenge

import app.detail.related.RelatedItem
import app.feed.model.FeedItem
import feed.ui.MissingExtraArgumentException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import related.LikeUiDataMapper
import social.EntriesModel

class LoadDataContinuation(private val viewModel: EntriesViewModel) {

    suspend fun loadData() {
        viewModel.isLoading.value = true
        viewModel.isEmpty.value = false

        try {
            // System tags take priority; the competition id is only consulted when no tags are
            // set, and both requests ask for 20 items.
            val entries = if (viewModel.systemTags != null) {
                viewModel.entriesUseCase.getEntries(viewModel.systemTags!!, 20)
            } else {
                // The lambda throws instead of returning a message, so a missing id surfaces as
                // MissingExtraArgumentException and the catch below shows the empty state.
                requireNotNull(viewModel.competitionId) {
                    throw MissingExtraArgumentException("system_tags and competition_id")
                }
                viewModel.entriesUseCase.getEntriesByUser(viewModel.competitionId!!, 20)
            }

            entries.collect(LoadDataCollector(viewModel))
        } catch (e: Exception) {
            viewModel.isLoading.value = false
            viewModel.isEmpty.value = true
            viewModel.entries.value = emptyList()
        }
    }

    class LoadDataCollector(private val viewModel: EntriesViewModel) :
        FlowCollector<EntriesModel> {
        override suspend fun emit(value: EntriesModel) {
            // Stores the next-page key that loadMoreData reads; a null key stops further paging
            // there.
            viewModel.currentTitle = value.nextPage
            viewModel.isLoading.value = false
            viewModel.isEmpty.value = false

            // Album items are stripped from the existing list before the new page is appended.
            val currentList = viewModel.entries.value.orEmpty()
            val newList = currentList
                .filterNot { it is RelatedItem.RelatedAlbumItem }
                .toMutableList()

            newList.addAll(value.entries.map {
                LikeUiDataMapper.map(
                    it,
                    viewModel.userFlow.userFlow.first().uuid
                )
            })

            // The placeholder always ends the list, which loadMoreData removes and restores.
            viewModel.entries.value = newList + FeedItem.Placeholder
        }
    }
}
