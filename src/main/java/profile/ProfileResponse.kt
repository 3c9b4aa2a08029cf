package profile

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * colors stays null when the reply omits the key.
 */
data class ProfileResponse(
    @JsonKey("colors") val colors: ProfileColorResponse? = null
)
