package app.entries

import kotlinx.coroutines.flow.FlowCollector
import related.RelatedItem.RelatedAlbumItem as AlbumItem
import app.report.ReportRequest

internal class FilterReportedCollector(
    private val upstream: FlowCollector<List<AlbumItem>>,
    private val useCase: ReportSource,
    private val list: List<AlbumItem>,
) : FlowCollector<List<ReportRequest>> {

    /**
     * Rebuilds from the original list on every emission, so report attachments never carry over
     * between emissions.
     */
    override suspend fun emit(value: List<ReportRequest>) {
        // Attach the current report to the entry it belongs to.
        val currentReport = useCase.reportRepository.pendingItem
        val updated = list.map { item ->
            if (currentReport != null && currentReport.itemId == item.id.toString()) {
                item.copy(reportModel = currentReport)
            } else {
                item
            }
        }
        // Drop entries that appear in the emitted reports and carry no report model.
        val filtered = updated.filter { item ->
            value.none { it.itemId == item.id.toString() && item.reportModel == null}
        }
        // Empty input or full filtering still emits an empty list.
        upstream.emit(filtered)
    }
}
