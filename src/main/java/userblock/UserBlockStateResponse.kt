package userblock

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags are nullable and must be resolved before building a UserBlockState.
 */
data class UserBlockStateResponse(
    @b_2("isBlocked") val isBlocked: Boolean?,
    @b_2("canUnblock") val canUnblock: Boolean?
)
