package app.friends

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both counts may be null; the JSON keys differ from the property names.
 */
data class TotalResponse(
    @JsonKey("AcceptedFriends") val nrOfFriends: Int?,
    @JsonKey("PendingReceived") val nrOfFriendRequests: Int?,
)
