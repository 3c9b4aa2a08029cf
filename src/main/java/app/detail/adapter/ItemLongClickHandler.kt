/*
 * Forwards an item id, a duration and the caller's CoroutineScope as ContentAction.TimedAttach to
 * the owner's repostClickListener, doing nothing when that listener is unset.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ItemLongClickHandler(
    val owner: DetailAdapter,
) : Function3<UUID, Long, CoroutineScope, Unit> {
    override fun invoke(
        itemId: UUID,
        duration: Long,
        scope: CoroutineScope,
    ) {
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.TimedAttach(itemId, duration, scope))
    }
}
