/*
 * A stateless selection marker: all instances are equal, share the class hash and print the same
 * fixed text.
 */
package app.selection

class Selection {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Selection) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "Selection(start=null, end=null, handlesCrossed=false)"
    }
}
