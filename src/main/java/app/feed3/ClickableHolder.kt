/*
 * Holder for a title row whose button sends clicks through a ClickAction built with 14 and the
 * optional onEvent callback.
 */
package app.feed3

import app.databinding.TitleBinding2

class ClickableHolder(private val binding: TitleBinding2, onEvent: ((UiEvent) -> Unit)?) :
    BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.button.setOnClickListener(ClickAction(14, onEvent))
    }
}
