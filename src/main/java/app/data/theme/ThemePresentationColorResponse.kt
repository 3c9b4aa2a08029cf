/*
 * Groups four RGB colors of a theme: primary, secondary, dark accent and light accent. Gson reads
 * each one from a capitalized key or its lowercase alternate. Equality delegates to
 * RgbColorResponse.equals for each color, so two separate instances with the same component values
 * compare equal. hashCode combines the four color hashes in declaration order, and toString nests
 * each color's own string.
 */
package app.data.theme

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the presentation colors of a theme.
 */
class ThemePresentationColorResponse {

    @SerializedName(value = "PrimaryColor", alternate = ["primaryColor"])
    var primaryColor: RgbColorResponse? = null
        private set

    @SerializedName(value = "SecondaryColor", alternate = ["secondaryColor"])
    var secondaryColor: RgbColorResponse? = null
        private set

    @SerializedName(value = "AccentDark", alternate = ["accentDark"])
    var accentDark: RgbColorResponse? = null
        private set

    @SerializedName(value = "AccentLight", alternate = ["accentLight"])
    var accentLight: RgbColorResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemePresentationColorResponse) return false

        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (accentDark != other.accentDark) return false
        if (accentLight != other.accentLight) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing color adds 0 at its step, so with all four colors null the result is 0.
        var result = primaryColor?.hashCode() ?: 0
        result = 31 * result + (secondaryColor?.hashCode() ?: 0)
        result = 31 * result + (accentDark?.hashCode() ?: 0)
        result = 31 * result + (accentLight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemePresentationColorResponse(primaryColor=$primaryColor, " +
                "secondaryColor=$secondaryColor, accentDarkColor=$accentDark, " +
                "accentLightColor=$accentLight)"
    }
}
