package app.friends

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Same paging fields as FriendRequestListResponse; Items is exposed as friendsList.
 */
data class FriendsListResponse(
    @JsonKey("Items") val friendsList: List<FriendRaw>?,
    @JsonKey("Offset") val offset: String?,
    @JsonKey("PageSize") val pageSize: Int,
    @JsonKey("NextBatch") val nextBatch: String?,
)
