/*
 * Maps a report filter to a reported-content feed item, keeping its item ID and reason.
 */
package app.feed2

import app.feed.model.FeedItem
import reportfilter.ReportFilter

fun ReportFilter.toUiModel(): FeedItem.ReportedContent = FeedItem.ReportedContent(
    itemId,
    reason,
)
