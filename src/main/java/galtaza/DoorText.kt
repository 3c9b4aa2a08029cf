/*
 * Immutable pair of non-null intro strings, with equality and hashing over both of them in
 * declaration order.
 */
package galtaza

class DoorText(
    val lockedContentIntro: String,
    val contentIntro: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorText) return false

        if (lockedContentIntro != other.lockedContentIntro) return false
        if (contentIntro != other.contentIntro) return false

        return true
    }

    override fun hashCode(): Int {
        // Order matters: swapping the two strings usually changes the hash, because the first one
        // is multiplied by 31.
        var result = lockedContentIntro.hashCode()
        result = 31 * result + contentIntro.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoorText(lockedContentIntro=$lockedContentIntro, contentIntro=$contentIntro)"
    }
}
