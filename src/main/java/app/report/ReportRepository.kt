package app.report

import kotlinx.coroutines.flow.l0_2

/**
 * Reports and deletions are addressed by item id strings.
 */
interface ReportRepository {
    fun report(reportRequest: ReportRequest)
    fun observeReports(collection: String): l0_2
    fun delete(itemId:String)
}
