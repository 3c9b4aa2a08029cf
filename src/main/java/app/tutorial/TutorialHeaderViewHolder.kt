/*
 * Wraps a TextOnlyBinding2 so an adapter can bind this row.
 */
package app.tutorial

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding2

class TutorialHeaderViewHolder(
    val itemBinding: TextOnlyBinding2,
) : RecyclerView.ViewHolder(itemBinding.root)
