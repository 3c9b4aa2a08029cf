/*
 * Wraps an icon image as a list row whose image sends clicks to a ClickDispatcher given 13 and
 * this holder.
 */
package order.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconImageBinding
import app.dialog.ClickDispatcher

class FooterViewHolder(binding: IconImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.iconImage.setOnClickListener(ClickDispatcher(13, this))
    }
}
