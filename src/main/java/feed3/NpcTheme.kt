package feed3

import com.google.gson.annotations.SerializedName as b_2
import content.ColorPalette

/**
 * The theme of a non-player character's profile: its colour palette, read by the team mappers.
 */
data class NpcTheme(
    @b_2("colors") val colors: ColorPalette? = null
)
