/*
 * Color set read from the profile response; Gson maps each annotated JSON name onto the matching
 * string field.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileColorResponse(
    @SerializedName("primary") val primary: String,
    @SerializedName("secondary") val secondary: String,
    @SerializedName("secondaryDark") val secondaryDark: String,
    @SerializedName("accentLight") val accentLight: String,
    @SerializedName("accentDark") val accentDark: String
)
