package reporteditem

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType

/**
 * The report sent to the server: item id, the reason's localized text and the item's kind.
 */
data class ReportedItem(
    val itemId: String,
    val reason: String,
    val itemType: ReportItemType
)
