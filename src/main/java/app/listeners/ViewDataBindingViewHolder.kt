/*
 * Wraps any data binding's root view in a plain RecyclerView holder with no added state.
 */
package app.listeners

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewDataBindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
