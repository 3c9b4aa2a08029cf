/*
 * Takes no position and sends ContentAction.Report when a listener is set, and nothing otherwise.
 */
package app.detail.related

import app.ui.reactions.ContentAction

class RelatedAllTap(val owner: RelatedItemsAdapter) : () -> Unit {
    override fun invoke() {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            onItemClickListener(ContentAction.Report)
        }
    }
}
