package feed2

import android.view.View
import app.feed.model.FeedItem
import app.feed3.BaseViewHolder
import app.feed3.ClickableViewHolder
import app.feed3.ReportedContentViewHolder
import app.feed3.SingleImageCtaViewHolder
import app.feed3.UiEvent

/**
 * Taps on the feed's plain rows, by kind: 0 opens a group's set, 2 closes a reported item, 9 opens
 * a single-image call to action. The event goes to the holder's listener; without one the tap does
 * nothing.
 */
class FeedRowClickListener(
    private val holder: BaseViewHolder,
    private val kind: Int,
    private val model: FeedItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = when (holder) {
            is ClickableViewHolder -> holder.onEvent
            is ReportedContentViewHolder -> holder.uiEventListener
            is SingleImageCtaViewHolder -> holder.uiEventListener
            else -> null
        } ?: return
        val event = when (kind) {
            0 -> (model as FeedItem.GroupSet).let { UiEvent.SetTapped(it.setNumber.toString(), it.title, it.groupColor) }
            2 -> UiEvent.CommunityTapped(model as FeedItem.ReportedContent)
            else -> (model as FeedItem.SingleImageCta).let { UiEvent.CtaTapped(it.target, it.intermediateStep) }
        }
        listener(event)
    }
}
