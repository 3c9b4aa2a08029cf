package feed3

import com.google.gson.annotations.SerializedName
import content.ColorPalette

/**
 * The theme of a non-player character's profile: its colour palette, read by the team mappers.
 */
data class NpcTheme(
    @SerializedName("colors") val colors: ColorPalette? = null
)
