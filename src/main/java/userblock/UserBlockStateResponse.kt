/*
 * Gson reads the isBlocked and canUnblock keys; either stays null if missing.
 */
package userblock

import com.google.gson.annotations.SerializedName

data class UserBlockStateResponse(
    @SerializedName("isBlocked") val isBlocked: Boolean?,
    @SerializedName("canUnblock") val canUnblock: Boolean?
)
