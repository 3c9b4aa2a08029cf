package profile

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Arrives nested under "colors" in ProfileResponse; mirrors ProfileColorRequest key for key.
 */
data class ProfileColorResponse(
    @JsonKey("primary") val primary: String,
    @JsonKey("secondary") val secondary: String,
    @JsonKey("secondaryDark") val secondaryDark: String,
    @JsonKey("accentLight") val accentLight: String,
    @JsonKey("accentDark") val accentDark: String
)
