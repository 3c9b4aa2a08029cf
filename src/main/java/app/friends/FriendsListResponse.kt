/*
 * Gson model of one page of friends, where Items maps to friendsList and may be null.
 */
package app.friends

import com.google.gson.annotations.SerializedName

data class FriendsListResponse(
    @SerializedName("Items") val friendsList: List<FriendRaw>?,
    @SerializedName("Offset") val offset: String?,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("NextBatch") val nextBatch: String?,
)
