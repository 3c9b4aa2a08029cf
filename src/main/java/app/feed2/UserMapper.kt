package app.feed2

import app.feed.model.FeedItem
import report.ReportFilter

/**
 * Builds a reported-content feed item from the filter's fields, one value each.
 */
fun ReportFilter.toUiModel(): FeedItem.ReportedContent = FeedItem.ReportedContent(
    reporterName = contentType,
    reason = reason,
)
