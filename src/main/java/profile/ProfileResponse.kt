package profile

import json.JsonKey

/**
 * colors stays null when the reply omits the key.
 */
data class ProfileResponse(
    @JsonKey("colors") val colors: ProfileColorResponse? = null
)
