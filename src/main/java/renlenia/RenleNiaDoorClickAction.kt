package renlenia

import renlenia.RenleNiaAdapter.RenleNiaViewHolder

class RenleNiaDoorClickAction(
    private val renleNiaAdapter: RenleNiaAdapter,
    private val holder: RenleNiaViewHolder.UnopenedViewHolder,
) : () -> Unit {

    override fun invoke() {
        // The position is read at click time, so the door clicked is the one currently at that
        // slot after any swaps.
        renleNiaAdapter.onDoorClick(
            renleNiaAdapter.currentList[holder.bindingAdapterPosition],
            holder.binding.card,
        )
    }
}
