package app.feed3

import app.databinding.ExpandCollapseBinding

/**
 * The expandable hub description row (item_group_detail_hub_description). FeedAdapter binds it.
 */
class ExpandCollapseViewHolder(
    val binding: ExpandCollapseBinding,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    init {
        // The view's checked state is forwarded. Nothing happens when uiEventListener is null.
        binding.expandCollapseView.setOnClickListener { isChecked: Boolean ->
            uiEventListener?.invoke(UiEvent.FlagToggled(isChecked))
        }
    }
}
