/*
 * Gson model of accepted-friend and pending-request counts, either of which may be null.
 */
package app.friends

import com.google.gson.annotations.SerializedName

data class TotalResponse(
    @SerializedName("AcceptedFriends") val nrOfFriends: Int?,
    @SerializedName("PendingReceived") val nrOfFriendRequests: Int?,
)
