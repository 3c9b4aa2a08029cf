package reel

import action.UiAction.HashtagSelect

class ReelTextLambda(private val holder: ReelItemViewHolder) : (String) -> Unit {
    /**
     * The elvis makes the result Unit when there is no callback.
     */
    override fun invoke(text: String) = holder.onAction?.invoke(HashtagSelect(text)) ?: Unit
}
