/*
 * Holds non-null blocked and can-unblock flags, unlike the nullable UserBlockStateResponse.
 */
package userblock

data class UserBlockState(
    val isBlocked: Boolean,
    val canUnblock: Boolean
)
