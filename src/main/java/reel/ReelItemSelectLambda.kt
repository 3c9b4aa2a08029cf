/*
 * Sends an id, timeout and scope as a TimedAttach action to the holder's callback, if one is set.
 */
package reel

import app.ui.reactions.ContentAction.TimedAttach
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ReelItemSelectLambda(private val holder: ReelItemViewHolder) :
    (UUID, Long, CoroutineScope) -> Unit {
    override fun invoke(id: UUID, timeout: Long, scope: CoroutineScope) {
        holder.onAction?.invoke(TimedAttach(id, timeout, scope))
    }
}
