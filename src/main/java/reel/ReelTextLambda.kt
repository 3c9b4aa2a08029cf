/*
 * Sends the text as a HashtagSelect action, and yields Unit when no callback is set.
 */
package reel

import app.ui.reactions.ContentAction.HashtagSelect

class ReelTextLambda(private val holder: ReelItemViewHolder) : (String) -> Unit {
    override fun invoke(text: String) = holder.onAction?.invoke(HashtagSelect(text)) ?: Unit
}
