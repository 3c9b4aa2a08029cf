/*
 * Gson model of one page of friend requests with its paging fields; the item list may be null.
 */
package app.friends

import com.google.gson.annotations.SerializedName

data class FriendRequestListResponse(
    @SerializedName("Items") val items: List<FriendRequestRaw>?,
    @SerializedName("Offset") val offset: String?,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("NextBatch") val nextBatch: String?,
)
