/*
 * Profile payload; colors stays null when the JSON omits it.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("colors") val colors: ProfileColorResponse? = null
)
