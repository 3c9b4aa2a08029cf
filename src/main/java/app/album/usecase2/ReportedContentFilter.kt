package app.album.usecase2

import related.RelatedItem
import app.report.ReportRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Attaches the current report filter to the matching album item and drops
 * items found in the emitted report list, unless they are albums that
 * already carry a report model.
 */
class ReportedContentFilter<T>(
    private val downstream: FlowCollector<List<RelatedItem>>,
    private val useCase: GetRelatedContentUseCase,
    private val items: List<RelatedItem>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val reports = value as List<ReportRequest>
        val reportFilter = useCase.reportRepository.pendingItem

        // With no filter, items pass through unchanged; ids match as strings, so the UUID's
        // toString form must equal the filter id.
        val albums = items.map { item ->
            if (reportFilter != null &&
                item is RelatedItem.RelatedAlbumItem &&
                item.id.toString() == reportFilter.itemId
            ) {
                item.copy(reportModel = reportFilter)
            } else {
                item
            }
        }

        // An album that was just tagged with the filter keeps its place even when listed in the
        // reports.
        val filtered = albums.filterNot { item ->
            reports.any { report ->
                report.itemId == item.id.toString() &&
                    (item !is RelatedItem.RelatedAlbumItem || item.reportModel == null)
            }
        }

        downstream.emit(filtered)
    }
}
