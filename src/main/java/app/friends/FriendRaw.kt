/*
 * Gson model of one friend entry that maps PascalCase JSON keys to properties; FriendsListResponse
 * holds a list of these.
 */
package app.friends

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class FriendRaw(
    @SerializedName("UserId") val userId: UUID?,
    @SerializedName("DisplayName") val displayName: String?,
    @SerializedName("Status") val status: String?,
    @SerializedName("Updated") val updatedAt: Date,
    @SerializedName("NpcFriendship") val npcFriendship: Boolean,
)
