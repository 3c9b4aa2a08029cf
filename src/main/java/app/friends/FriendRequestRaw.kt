/*
 * Gson model of one friend request with the same JSON keys as FriendRaw, but the UserId value
 * lands in a property called id.
 */
package app.friends

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class FriendRequestRaw(
    @SerializedName("UserId") val id: UUID?,
    @SerializedName("DisplayName") val displayName: String?,
    @SerializedName("Status") val status: String?,
    @SerializedName("Updated") val updatedAt: Date,
    @SerializedName("NpcFriendship") val npcFriendship: Boolean,
)
