/*
 * Sends the received boolean to the adapter's repost listener as a flag action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class BooleanToggleHandler(private val owner: DetailAdapter) : Function1<Boolean, Unit> {
    override fun invoke(param: Boolean) {
        owner.repostClickListener?.invoke(ContentAction.Flag(param))
    }
}
