/*
 * Pairs a text card binding with a click callback that receives a StringPair named imageId.
 */
package order.holders

import androidx.recyclerview.widget.RecyclerView
import app.comments3.StringPair
import app.databinding.CardTextBinding3

class ImageViewHolder(
    val binding: CardTextBinding3,
    val onImageClick: (imageId: StringPair) -> Unit
) : RecyclerView.ViewHolder(binding.root)
