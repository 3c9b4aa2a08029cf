/*
 * Keeps a size in a state holder seeded with the initial size and reports the current value
 * through SizeProvider, alongside a size predicate.
 */
package app.host

import app.context.AppUtils
import runtime.StateHolder

class SizedWindowHost(initialSize: Int, predicate: SizeFilter) : SizeProvider {

    val predicate: (SizeHolder) -> Boolean = predicate

    val state: StateHolder<SizeHolder> = AppUtils.createDefaultState(
        SizeHolder(initialSize),
    )

    override fun getSize(): Int {
        return state.value.size
    }

}
