/*
 * For image carousels, pairs the holder's adapter position with the new inner position and skips
 * calls while the holder has no position.
 */
package app.detail.adapter

import androidx.recyclerview.widget.RecyclerView

class ViewHolderPositionHandler(
    private val holder: FeedItemViewHolder.ImageCarouselViewHolder,
    private val onPositionChanged: (Int, Int) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
            onPositionChanged(holder.bindingAdapterPosition, position)
    }
}
