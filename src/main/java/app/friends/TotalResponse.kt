package app.friends

import json.JsonKey

/**
 * Both counts may be null; the JSON keys differ from the property names.
 */
data class TotalResponse(
    @JsonKey("AcceptedFriends") val nrOfFriends: Int?,
    @JsonKey("PendingReceived") val nrOfFriendRequests: Int?,
)
