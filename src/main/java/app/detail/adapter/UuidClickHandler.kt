/*
 * Opens the user identified by the given UUID through the repost listener.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import java.util.UUID

class UuidClickHandler(private val owner: DetailAdapter) : Function1<UUID, Unit> {
    override fun invoke(param: UUID) {
        owner.repostClickListener?.invoke(ContentAction.UserOpen(param))
    }
}
