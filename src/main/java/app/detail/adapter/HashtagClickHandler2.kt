package app.detail.adapter

import app.ui.reactions.ContentAction

class HashtagClickHandler2(
        private val owner: DetailAdapter,
) : (String) -> Unit {
    override fun invoke(hashtag: String) {
        // The hashtag text is forwarded as is; this is a no-op without repostClickListener.
        owner.repostClickListener?.invoke(ContentAction.HashtagSelect(hashtag))
    }

}
