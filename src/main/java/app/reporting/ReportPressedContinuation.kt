package app.reporting

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel
import kotlinx.coroutines.flow.first

internal suspend fun ReportViewModel.reportPressed() {
    val countStore = reportSource.store
    // A missing count is treated like a count below five.
    val count = countStore.counts[userSettings.getUserFlow().first().publicUserId]
    // five or more reports by this user show the reminder instead of the confirmation
    if (count != null && count >= 5) {
        hasError.value = true
        tracking.messageHandler.logNavigation("report:reminder")
    } else {
        // A null state counts as not enabled. The first press shows the confirmation, and the next
        // one submits.
        if (isReportEnabled.value != true) {
            isReportEnabled.value = true
            tracking.messageHandler.logNavigation("report:confirm")
        } else {
            reportContent()
        }
    }
}
