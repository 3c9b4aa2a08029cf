package app.detail.adapter

import app.ui.reactions.ContentAction

class HashtagClickCallback(private val adapter: DetailAdapter) : (String) -> Unit {
    override fun invoke(hashtag: String) {
        adapter.repostClickListener?.let {
            // The tag string is forwarded unchanged; nothing happens when repostClickListener is null.
            it(ContentAction.HashtagSelect(hashtag = hashtag))
        }
    }
}
