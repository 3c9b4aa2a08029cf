/*
 * Declares primary and secondary dispatch of a RotaryScrollEvent, each returning a Boolean result.
 */
package ui.rotary

import node.DeletedLocalSource

/**
 * Rotary scroller event listener.
 */
interface RotaryScrollListener : DeletedLocalSource {
    fun dispatchSecondary(event: RotaryScrollEvent): Boolean
    fun dispatchPrimary(event: RotaryScrollEvent): Boolean
}
