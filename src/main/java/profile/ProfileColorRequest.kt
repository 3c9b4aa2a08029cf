package profile

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keys must stay identical to ProfileColorResponse's five colour keys.
 */
data class ProfileColorRequest(
    @JsonKey("primary") val primary: String,
    @JsonKey("secondary") val secondary: String,
    @JsonKey("secondaryDark") val secondaryDark: String,
    @JsonKey("accentLight") val accentLight: String,
    @JsonKey("accentDark") val accentDark: String
)
