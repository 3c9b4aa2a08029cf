package app.detail.adapter

import app.like.LikeAttributes
import app.like.LikeableItem
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

fun bindLikeButton(
    likeButtonView: LikeButtonView,
    item: LikeableItem,
    fetchLikeState: (UUID, Long, CoroutineScope) -> Unit,
    onLikeClicked: (Boolean, LikeAttributes) -> Unit,
    attributes: LikeAttributes,
    scope: CoroutineScope
) {
    // A null type triggers a fetch rather than displaying uiData.
    if (item.uiData.type == null) {
        fetchLikeState(item.id, item.uiData.title, scope)
    } else {
        likeButtonView.setLikeData(item.uiData)
    }
    // The type is read at tap time, and null is sent as false.
    likeButtonView.onLikeCallback = {
            onLikeClicked(item.uiData.type ?: false, attributes)
    }
}
