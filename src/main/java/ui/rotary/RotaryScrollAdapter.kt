/*
 * Adapts two optional callbacks to RotaryScrollListener: each dispatch method passes the event to
 * its own callback and returns that callback's result, or false when the callback is null.
 */
package ui.rotary

import modifier.ModifierElement

/**
 * Implementation of [RotaryScrollListener] that forwards events to its callbacks.
 */
class RotaryScrollAdapter(var primaryCallback: ((RotaryScrollEvent) -> Boolean)?) :
    ModifierElement.Node(), RotaryScrollListener {

    /**
     * Starts as null, so dispatchSecondary returns false until a callback is assigned.
     */
    var secondaryCallback: ((RotaryScrollEvent) -> Boolean)? = null

    override fun dispatchSecondary(event: RotaryScrollEvent): Boolean {
        return secondaryCallback?.invoke(event) ?: false
    }

    override fun dispatchPrimary(event: RotaryScrollEvent): Boolean {
        return primaryCallback?.invoke(event) ?: false
    }
}
