/*
 * Maps gestures on a product card to actions: a double tap likes the product, a confirmed single
 * tap opens it.
 */
package app.feed3

import android.view.GestureDetector
import android.view.MotionEvent
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem

class ProductGestureListener(
    private val holder: ProductViewHolder,
    private val product: FeedItem.ProductContent
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // Goes through the like button's own click path, so a double tap behaves exactly like
        // tapping the button.
        holder.binding.likeButton.onLikeClicked()
        return super.onDoubleTap(event)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // GestureDetector confirms a single tap only after the double-tap window passes, so a
        // double tap never also opens the product.
        holder.onEvent?.invoke(
            UiEvent.ProductTapped(
                target = product.toUiModelFromSource(),
                label = "Product",
                id = product.id
            )
        )
        return super.onSingleTapConfirmed(e)
    }
}
