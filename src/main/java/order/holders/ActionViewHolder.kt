/*
 * Wraps a button card as a list row whose action button sends clicks to a ClickDispatcher built
 * with 13 and this holder.
 */
package order.holders

import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClickDispatcher as DispatchClickListener
import app.databinding.ButtonCardBinding

class ActionViewHolder(val binding: ButtonCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener(DispatchClickListener(13, this))
    }
}
