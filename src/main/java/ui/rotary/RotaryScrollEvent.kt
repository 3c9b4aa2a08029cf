/*
 * Holds one rotary scroll as vertical and horizontal pixel amounts plus an uptime timestamp, and
 * gives the class value equality over all three fields.
 */
package ui.rotary

/**
 * Rotary scroller event descriptor with the scrolled pixels and the [uptimeMillis] at which the event occurred.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long
) {
    /**
     * Two events are equal only when all three fields match; without this override two separate
     * objects would never be equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent && other.verticalScrollPixels == verticalScrollPixels && other.horizontalScrollPixels == horizontalScrollPixels && other.uptimeMillis == uptimeMillis
    }

    /**
     * Mixes the three field hashes in declaration order with the multiply-by-31 chain.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = result * 31 + horizontalScrollPixels.hashCode()
        result = result * 31 + uptimeMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels,uptimeMillis=$uptimeMillis)"
    }

}
