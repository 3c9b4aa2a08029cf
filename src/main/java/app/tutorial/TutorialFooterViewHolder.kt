/*
 * Wraps a TextItemBinding2 so an adapter can bind this row.
 */
package app.tutorial

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding2

class TutorialFooterViewHolder(
    val itemBinding: TextItemBinding2,
) : RecyclerView.ViewHolder(itemBinding.root)
