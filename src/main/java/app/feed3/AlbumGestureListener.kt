/*
 * Gesture callbacks for an album card: a confirmed single tap reports ProductTapped, and a double
 * tap presses the like button.
 */
package app.feed3

import android.view.GestureDetector
import android.view.MotionEvent
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem

class AlbumGestureListener(
    private val holder: AppConfigViewHolder,
    private val album: FeedItem.AlbumContent
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * GestureDetector calls this only once a second tap is ruled out, so a double tap likes the
     * album without also opening it.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        holder.onEvent?.invoke(UiEvent.ProductTapped(album.toUiModelFromSource(), "Album", album.id))
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        holder.binding.likeButton.onLikeClicked()
        return super.onDoubleTap(e)
    }
}
