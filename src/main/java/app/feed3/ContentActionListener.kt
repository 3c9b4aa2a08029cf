/*
 * Turns content-menu choices on an album card into UiEvents sent through the holder's onEvent.
 * REPORT and SHARE map to events, other actions are ignored, and a null callback drops the event.
 */
package app.feed3

import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction
import app.feed.model.FeedItem
import app.ui.ShareContent

class ContentActionListener(
    private val holder: AppConfigViewHolder,
    private val item: FeedItem.AlbumContent
) : ContentActionView.ContentActionListener {
    override fun onContentAction(item: ContentAction) {
        if (item == ContentAction.REPORT) {
            // The parameter named item shadows the field, so this.item is needed to reach the
            // album.
            holder.onEvent?.invoke(UiEvent.ReportItem(this.item.id))
        } else if (item == ContentAction.SHARE) {
            holder.onEvent?.invoke(UiEvent.ShareItem(ShareContent(this.item.culture, this.item.id)))
        }
    }
}
