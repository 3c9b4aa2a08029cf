/*
 * Asks the repost listener to clear everything through a ClearAll action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class OpenDefaultHandler(private val owner: DetailAdapter) : Function0<Unit> {
    override fun invoke() {
        owner.repostClickListener?.invoke(ContentAction.ClearAll)
    }
}
