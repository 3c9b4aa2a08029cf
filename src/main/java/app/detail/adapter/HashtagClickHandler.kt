/*
 * Passes a tapped hashtag string unchanged to the repost listener as a hashtag select action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class HashtagClickHandler(private val owner: DetailAdapter) : Function1<String, Unit> {
    override fun invoke(hashtag: String) {
        owner.repostClickListener?.invoke(
            ContentAction.HashtagSelect(
                hashtag
            )
        )
    }
}
