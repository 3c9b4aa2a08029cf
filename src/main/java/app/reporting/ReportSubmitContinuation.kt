/*
 * Submits a report in order: it saves the report through the DAO for the user, marks it pending,
 * then sends it to the API with its localized reason text.
 */
package app.reporting

import reporteditem.ReportedItem
import reportfilter.ReportFilter
import app.context.checkResponse

internal suspend fun ReportRepository.submitReport(reportItem: ReportFilter) {
    insertReportedItemInDatabase(reportItem)
    pendingItem = reportItem
    reportedItemDao.insert(
        ReportedItem(
            reportItem.itemId,
            reportItem.reason.getLocalizedText(),
            reportItem.itemType
        )
    ).checkResponse()
}
