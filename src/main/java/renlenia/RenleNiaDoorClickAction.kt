/*
 * Click action for unopened cards that looks up the holder's current door and passes it, with the
 * card view, to onDoorClick.
 */
package renlenia

import renlenia.RenleNiaAdapter.RenleNiaViewHolder

class RenleNiaDoorClickAction(
    private val renleNiaAdapter: RenleNiaAdapter,
    private val holder: RenleNiaViewHolder.UnopenedViewHolder,
) : () -> Unit {

    override fun invoke() {
        // An out-of-range position, such as NO_POSITION, yields null, and the click is ignored.
        val door = renleNiaAdapter.currentList.getOrNull(holder.bindingAdapterPosition) ?: return
        renleNiaAdapter.onDoorClick(
            door,
            holder.binding.card,
        )
    }
}
