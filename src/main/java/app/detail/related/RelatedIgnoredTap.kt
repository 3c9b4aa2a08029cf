/*
 * Ignores the position it receives and sends ContentAction.Close when the adapter has a listener.
 */
package app.detail.related

import app.ui.reactions.ContentAction

class RelatedIgnoredTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            onItemClickListener(ContentAction.Close)
        }
    }
}
