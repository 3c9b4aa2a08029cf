/*
 * Ignores the clicked position and sends ContentAction.Cancel to the adapter's
 * repostClickListener, if set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class EmptyItemClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.repostClickListener?.invoke(ContentAction.Cancel)
    }

}
