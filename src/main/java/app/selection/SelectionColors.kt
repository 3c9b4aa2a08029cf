/*
 * Holds selection handle and background colors packed in Longs. equals compares them with
 * ColorOps.sameColor, and toString prints them through ColorOps.describe.
 */
package app.selection

import graphics.ColorOps

class SelectionColors(selectionHandleColor: Long, selectionBackgroundColor: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectionColors) return false

        if (!ColorOps.sameColor(handleColor, other.handleColor)) return false
        if (!ColorOps.sameColor(backgroundColor, other.backgroundColor)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = handleColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectionColors(selectionHandleColor=${ColorOps.describe(handleColor)}, selectionBackgroundColor=${ColorOps.describe(backgroundColor)})"
    }

    /**
     * These fields are declared after the methods but set at construction, before any method can
     * be called.
     */
    val handleColor: Long = selectionHandleColor

    val backgroundColor: Long = selectionBackgroundColor

}
