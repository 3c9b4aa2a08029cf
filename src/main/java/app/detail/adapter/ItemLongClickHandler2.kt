package app.detail.adapter

import app.ui.reactions.ContentAction
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ItemLongClickHandler2(
        private val owner: DetailAdapter,
) : (UUID, Long, CoroutineScope) -> Unit {
    override fun invoke(itemId: UUID, timestamp: Long, scope: CoroutineScope) {
        // Passes the timestamp through unchanged along with the item id and scope. This is a no-op
        // without repostClickListener.
        owner.repostClickListener?.invoke(ContentAction.TimedAttach(itemId, timestamp, scope))
    }

}
