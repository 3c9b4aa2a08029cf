package feed3

import com.google.gson.annotations.SerializedName

/**
 * A group's banner image in its two widths; either may be missing.
 */
data class BannersResponse(
    @SerializedName("wide") val wide: String? = null,
    @SerializedName("normal") val normal: String? = null
)
