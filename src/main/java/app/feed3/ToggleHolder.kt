/*
 * Reports each change of the expand/collapse view as a FlagToggled event carrying the new checked
 * state.
 */
package app.feed3

import app.databinding.ExpandCollapseBinding

class ToggleHolder(private val binding: ExpandCollapseBinding, private val listener: ((UiEvent) -> Unit)?) :
    BaseViewHolder(binding.root) {

    init {
        binding.expandCollapseView.setOnClickListener { isChecked: Boolean ->
            listener?.invoke(UiEvent.FlagToggled(isChecked))
        }
    }

}
