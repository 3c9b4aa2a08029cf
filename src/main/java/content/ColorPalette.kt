package content

import com.google.gson.annotations.SerializedName

/**
 * A theme's colour strings as the server sends them; any may be missing, and the mappers fall
 * back to a default palette when one is.
 */
data class ColorPalette(
    @SerializedName("primary") val primary: String? = null,
    @SerializedName("secondary") val secondary: String? = null,
    @SerializedName("accent") val accent: String? = null,
    @SerializedName("border") val border: String? = null
)
