/*
 * Forwards a clicked opened door to the adapter's onDoorClick, passing no card view.
 */
package renlenia

import galtaza.RenleNiaDoor

class RenleNiaDoorClickHandler(
    private val renleNiaAdapter: RenleNiaAdapter,
) : (RenleNiaDoor) -> Unit {

    override operator fun invoke(item: RenleNiaDoor) {
        renleNiaAdapter.onDoorClick(
            item,
            null,
        )
    }
}
