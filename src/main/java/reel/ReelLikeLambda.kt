package reel

import app.ui.reactions.ContentAction.Toggle
import app.like.LikeAttributes

// forwards like state changes to the action callback
class ReelLikeLambda(private val holder: ReelItemViewHolder) :
    (Boolean, LikeAttributes?) -> Unit {
    override fun invoke(liked: Boolean, likeAttributes: LikeAttributes?) {
        // likeAttributes may be null and is passed on as is.
        holder.onAction?.invoke(Toggle(liked, likeAttributes))
    }
}
