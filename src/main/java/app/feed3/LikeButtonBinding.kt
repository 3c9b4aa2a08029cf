/*
 * Binds a like button to a likeable item. A known like state is shown at once; otherwise an
 * ItemPosition event is sent together with the holder's scope. Taps are forwarded as LikeUpdated.
 */
package app.feed3

import app.like.LikeAttributes
import app.like.LikeableItem
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView
import kotlinx.coroutines.CoroutineScope

fun bindLikeButton(
    view: LikeButtonView,
    likeable: LikeableItem,
    onEvent: ((UiEvent) -> Unit)?,
    likeAttributes: LikeAttributes?,
    viewHolderScope: CoroutineScope
) {

    // A null liked value means the state is unknown, so the view is left unset and the event's
    // timestamp is filled from likeUiData.likes.
    if (likeable.likeUiData.liked != null) {
        view.setLikeData(likeable.likeUiData)
    } else {
        onEvent?.invoke(
            UiEvent.ItemPosition(
                itemId = likeable.id,
                timestamp = likeable.likeUiData.likes,
                viewHolderScope = viewHolderScope
            )
        )
    }

    // Replaces any earlier callback, so a recycled view reports likes only for the item bound
    // last.
    view.onLikeCallback = {
        onEvent?.invoke(UiEvent.LikeUpdated(likeable, likeAttributes))
    }
}
