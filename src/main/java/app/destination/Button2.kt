/*
 * Holds a button payload that the JSON deserializer fills: a label and two accent strings, all
 * nullable. Two instances are equal, and hash alike, only when all three fields match.
 */
package app.destination

import com.google.gson.annotations.SerializedName

class Button2 {
    // Populated reflectively by the JSON deserializer.
    @field:SerializedName("text")
    val text: String? = null

    @field:SerializedName("accentLight")
    val accentLight: String? = null

    @field:SerializedName("accentDark")
    val accentDark: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Button2) return false
        if (text != other.text) return false
        if (accentLight != other.accentLight) return false
        if (accentDark != other.accentDark) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with every field null hashes to 0. Each field
        // is folded in by multiplying the running result by 31 and adding.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (accentLight?.hashCode() ?: 0)
        result = 31 * result + (accentDark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Button(text=$text, accentLight=$accentLight, accentDark=$accentDark)"
    }
}
