/*
 * Wraps a load-more row binding in a plain RecyclerView holder with no added state.
 */
package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLoadMoreBinding

class BindingViewHolder(binding: ItemLoadMoreBinding) : RecyclerView.ViewHolder(binding.root)
