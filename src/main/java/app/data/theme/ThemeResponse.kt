/*
 * Holds a theme title and its presentation colors as parsed by Gson. Equality and hashing cover
 * both fields.
 */
package app.data.theme

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a theme.
 */
class ThemeResponse {

    /**
     * Unlike in the color classes, no lowercase alternate is declared here, so Gson reads only the
     * exact "Title" key. The same holds for "PresentationColors".
     */
    @SerializedName("Title")
    var title: String? = null
        private set

    @SerializedName("PresentationColors")
    var presentationColors: ThemePresentationColorResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeResponse) return false

        if (title != other.title) return false
        if (presentationColors != other.presentationColors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (presentationColors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeResponse(title=$title, presentationColor=$presentationColors)"
    }
}
