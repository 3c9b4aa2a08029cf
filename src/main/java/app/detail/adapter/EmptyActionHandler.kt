/*
 * Reports completion to the adapter's repost listener as a Done action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class EmptyActionHandler(private val owner: DetailAdapter) : Function0<Unit> {
    override fun invoke() {
        owner.repostClickListener?.invoke(ContentAction.Done)
    }
}
