/*
 * Provides a local lookup for the current ChallengeTouchListener, defaulting to null.
 */
package app.selection

import runtime.LocalValue
import runtime.LocalValues

object SelectionLookup {

    val lookupState: LocalValue<ChallengeTouchListener?> = LocalValues.localOf { null }

    /**
     * False when the listener or its selections map is null.
     */
    fun containsSelection(selection: ChallengeTouchListener?, id: Long): Boolean {
        return selection?.getSelections()?.containsKey(id) == true
    }
}
