package app.detail.adapter

import app.ui.reactions.ContentAction

/**
 * Selects the challenge of the LeafAlbumSubmission at a position through the repost listener.
 */
class LeafAlbumSubmissionHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val clickListener = owner.repostClickListener
        // With no listener, the item is neither fetched nor cast.
        if (clickListener != null) {
            val item = owner.getItemAt(position)
            clickListener.invoke(
                ContentAction.ChallengeSelect(
                    (item as FeedItem.LeafAlbumSubmission).challengeId
                )
            )
        }
    }
}
