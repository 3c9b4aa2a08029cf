/*
 * Holds a banner payload that the JSON deserializer fills: a nullable color, text and an untyped
 * timeLeft. Two instances are equal, and hash alike, only when all three fields match.
 */
package app.destination

import com.google.gson.annotations.SerializedName

class Banner {
    // Populated reflectively by the JSON deserializer.
    @field:SerializedName("color")
    val color: String? = null

    @field:SerializedName("text")
    val text: String? = null

    /**
     * Typed Any?, so equality and hashing depend on the runtime object the deserializer creates; a
     * JSON number and a JSON string with the same digits compare unequal.
     */
    @field:SerializedName("timeLeft")
    val timeLeft: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner) return false
        if (color != other.color) return false
        if (text != other.text) return false
        if (timeLeft != other.timeLeft) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (timeLeft?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Banner(color=$color, text=$text, timeLeft=$timeLeft)"
    }
}
