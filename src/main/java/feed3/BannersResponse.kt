package feed3

import com.google.gson.annotations.SerializedName as b_2

/**
 * A group's banner image in its two widths; either may be missing.
 */
data class BannersResponse(
    @b_2("wide") val wide: String? = null,
    @b_2("normal") val normal: String? = null
)
