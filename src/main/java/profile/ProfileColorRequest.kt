/*
 * Request body for the color update; Gson writes each of the five color strings under its
 * annotated JSON name.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileColorRequest(
    @SerializedName("primary") val primary: String,
    @SerializedName("secondary") val secondary: String,
    @SerializedName("secondaryDark") val secondaryDark: String,
    @SerializedName("accentLight") val accentLight: String,
    @SerializedName("accentDark") val accentDark: String
)
