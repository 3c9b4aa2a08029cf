package app.detail.adapter

import app.ui.reactions.ContentAction
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ItemScopeHandler2(
        private val owner: DetailAdapter,
) : (UUID, CoroutineScope) -> Unit {
    override fun invoke(itemId: UUID, scope: CoroutineScope) {
        // Forwards the item id and its scope; this is ignored without repostClickListener.
        owner.repostClickListener?.invoke(ContentAction.ViewHolderAttach(itemId, scope))
    }

}
