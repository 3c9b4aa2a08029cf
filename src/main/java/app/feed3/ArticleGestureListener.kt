/*
 * Turns gestures on an article card into actions. A double tap presses the holder's like button,
 * and a confirmed single tap sends a ProductTapped event with source "Article" and the item id
 * through the holder's optional callback.
 */
package app.feed3

import android.view.GestureDetector
import android.view.MotionEvent
import app.feed.model.FeedItem
import app.detail.adapter.toUiModelFromSource

class ArticleGestureListener(
    private val holder: ArticleViewHolder,
    private val item: FeedItem.ArticleContent
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        holder.binding.likeButton.onLikeClicked()
        return super.onDoubleTap(e)
    }

    /**
     * GestureDetector confirms a single tap only after ruling out a second tap, so a double tap
     * never also opens the article.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        holder.onAction?.let { onAction ->
            onAction(
                UiEvent.ProductTapped(
                    item.toUiModelFromSource(),
                    "Article",
                    item.id
                )
            )
        }
        return super.onSingleTapConfirmed(e)
    }
}
