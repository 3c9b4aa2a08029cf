package userblock

/**
 * Both flags are nullable and must be resolved before building a UserBlockState.
 */
data class UserBlockStateResponse(
    @fd.b_2("isBlocked") val isBlocked: Boolean?,
    @fd.b_2("canUnblock") val canUnblock: Boolean?
)
