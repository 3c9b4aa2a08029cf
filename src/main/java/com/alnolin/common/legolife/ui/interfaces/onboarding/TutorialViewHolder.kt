/*
 * Holds a tutorial card's bound views and the click callback captured when the adapter created it.
 * The callback may be null, and then taps do nothing.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding

class TutorialViewHolder(
    val binding: CardTextBinding,
    val onItemClick: ((TutorialEvent) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ID = 0
    }
}
