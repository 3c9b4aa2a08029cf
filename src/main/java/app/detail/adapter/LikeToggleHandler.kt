/*
 * Passes the new enabled state and its optional LikeAttributes on as ContentAction.Toggle. A null
 * detail is forwarded as is, and a missing listener ends the call.
 */
package app.detail.adapter

import app.like.LikeAttributes
import app.ui.reactions.ContentAction

class LikeToggleHandler(
    val owner: DetailAdapter,
) : Function2<Boolean, LikeAttributes?, Unit> {
    override fun invoke(
        enabled: Boolean,
        detail: LikeAttributes?,
    ) {
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.Toggle(enabled, detail))
    }
}
