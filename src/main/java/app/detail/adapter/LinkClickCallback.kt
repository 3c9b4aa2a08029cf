package app.detail.adapter

import app.ui.reactions.ContentAction

class LinkClickCallback(private val adapter: DetailAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.repostClickListener?.let {
            val content = adapter.getItemAt(position) as FeedItem.Content.LinkContent
            // The cast requires the row to be a Content.LinkContent; its url is passed on unchanged.
            it(ContentAction.UriOpen(uri = content.url))
        }
    }
}
