/*
 * Bound to one row's position. On tap it saves the old selection, selects this position, rebinds
 * both affected rows and forwards the id to the adapter's callback.
 */
package keyboard

import java.util.UUID

internal class CategorySelectAction(
    private val adapter: CategoryAdapter,
    private val position: Int
) : (UUID) -> Unit {
    override fun invoke(uuid: UUID) {
        adapter.previousIndex = adapter.selectedIndex
        val previousIndex = adapter.previousIndex
        adapter.selectedIndex = position
        adapter.notifyItemRangeChanged(previousIndex, 1)
        adapter.notifyItemRangeChanged(adapter.selectedIndex, 1)
        adapter.onCategorySelected?.invoke(uuid)
    }
}
