package app.friends

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Paged friend requests; items is null when the Items key is absent.
 */
data class FriendRequestListResponse(
    @JsonKey("Items") val items: List<FriendRequestRaw>?,
    @JsonKey("Offset") val offset: String?,
    @JsonKey("PageSize") val pageSize: Int,
    @JsonKey("NextBatch") val nextBatch: String?,
)
