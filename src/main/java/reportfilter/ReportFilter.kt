package reportfilter

import app.reporting.ReportReasonDisplay
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType

/**
 * One report the user is filing: the reported item, the chosen reason and the item's kind.
 * ReportViewModel builds it; ReportRepository stores it and keeps it as the pending item.
 */
data class ReportFilter(
    val itemId: String,
    val reason: ReportReasonDisplay,
    val itemType: ReportItemType
)
