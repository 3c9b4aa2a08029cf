/*
 * Holds nullable red, green and blue components that Gson reads from either capitalized or
 * lowercase keys. Equality and hashing compare all three components.
 */
package app.data.theme

import com.google.gson.annotations.SerializedName

class RgbColorResponse {

    @SerializedName(value = "Red", alternate = ["red"])
    var red: Int? = null
        private set

    @SerializedName(value = "Green", alternate = ["green"])
    var green: Int? = null
        private set

    @SerializedName(value = "Blue", alternate = ["blue"])
    var blue: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RgbColorResponse) return false

        if (red != other.red) return false
        if (green != other.green) return false
        if (blue != other.blue) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: red 1, green 2, blue 3 gives (1 * 31 + 2) * 31 + 3 = 1026. A missing component
        // contributes 0.
        var result = red?.hashCode() ?: 0
        result = 31 * result + (green?.hashCode() ?: 0)
        result = 31 * result + (blue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RGBColorResponse(red=$red, green=$green, blue=$blue)"
    }
}
