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
    // An unknown liked state triggers a fetch rather than displaying likeUiData.
    if (item.likeUiData.liked == null) {
        fetchLikeState(item.id, item.likeUiData.likes, scope)
    } else {
        likeButtonView.setLikeData(item.likeUiData)
    }
    // The liked state is read at tap time, and null is sent as false.
    likeButtonView.onLikeCallback = {
            onLikeClicked(item.likeUiData.liked ?: false, attributes)
    }
}
