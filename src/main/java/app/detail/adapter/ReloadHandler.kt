/*
 * Takes no arguments and sends ContentAction.Share to the owner's repostClickListener when one is
 * set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class ReloadHandler(
    val owner: DetailAdapter,
) : Function0<Unit> {
    override fun invoke() {
        owner.repostClickListener?.invoke(ContentAction.Share)
    }
}
