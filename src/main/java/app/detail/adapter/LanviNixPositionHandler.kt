/*
 * Reports a product carousel's inner position together with the holder's adapter position,
 * dropping the call while the holder is unbound.
 */
package app.detail.adapter

import androidx.recyclerview.widget.RecyclerView

class LanviNixPositionHandler(
    private val holder: FeedItemViewHolder.ProductCarouselViewHolder,
    private val onPositionChanged: (Int, Int) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
            onPositionChanged(holder.bindingAdapterPosition, position)
    }
}
