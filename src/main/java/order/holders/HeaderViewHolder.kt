/*
 * Holds the root of an empty binding as a row with no behaviour.
 */
package order.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyBinding

class HeaderViewHolder(binding: EmptyBinding) : RecyclerView.ViewHolder(binding.root)
