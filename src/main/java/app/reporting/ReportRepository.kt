/*
 * Records reports through the report DAO, tagged with the current user's public id, and streams
 * that user's reports. submitReport sets pendingItem.
 */
package app.reporting

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import app.report.ReportRepository as ReportDao
import app.report.ReportRequest
import app.reporting.api.ReportApi
import reportfilter.ReportFilter
import user.UserRepository

class ReportRepository(
    internal val reportedItemDao: ReportApi,
    private val reportDao: ReportDao,
    private val userRepository: UserRepository
) {

    internal var pendingItem: ReportFilter? = null

    /**
     * Reads the first user from the flow and stores the reason as its ordinal index, not its text.
     */
    suspend fun insertReportedItemInDatabase(reportItem: ReportFilter) {
        reportDao.report(
            ReportRequest(
                reportItem.itemId,
                reportItem.reason.getIndex(),
                userRepository.getUserFlow().first().publicUserId.toString()
            )
        )
    }

    /**
     * flatMapLatest switches to the new user's report stream each time the user flow emits again.
     */
    fun observeReports() = userRepository.getUserFlow().flatMapLatest {
        reportDao.observeReports(it.publicUserId.toString())
    }
}
