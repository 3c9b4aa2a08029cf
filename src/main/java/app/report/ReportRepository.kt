/*
 * Declares the contract for submitting reports, observing them per collection, and deleting them
 * by item id.
 */
package app.report

import kotlinx.coroutines.flow.Flow

interface ReportRepository {
    fun report(reportRequest: ReportRequest)
    fun observeReports(collection: String): Flow<List<ReportRequest>>
    fun delete(itemId:String)
}
