/*
 * Reports a view holder's item id and CoroutineScope as ContentAction.ViewHolderAttach; the safe
 * call makes it a no-op while the owner has no repostClickListener.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ItemScopeHandler(
    val owner: DetailAdapter,
) : Function2<UUID, CoroutineScope, Unit> {
    override fun invoke(
        itemId: UUID,
        scope: CoroutineScope,
    ) {
        owner.repostClickListener?.invoke(ContentAction.ViewHolderAttach(itemId, scope))
    }
}
