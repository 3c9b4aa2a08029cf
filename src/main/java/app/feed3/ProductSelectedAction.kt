/*
 * A no-argument callback that sends the same ProductTapped event as a single tap, converting the
 * product to its detail model on each invoke.
 */
package app.feed3

import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem

class ProductSelectedAction(
    private val holder: ProductViewHolder,
    private val product: FeedItem.ProductContent,
) : () -> Unit {
    override fun invoke() {
        holder.onEvent?.invoke(
            UiEvent.ProductTapped(
                target = product.toUiModelFromSource(),
                label = "Product",
                id = product.id
            )
        )
    }
}
