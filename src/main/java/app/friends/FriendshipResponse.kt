/*
 * Gson model of a friendship record that carries sender and recipient ids besides the user fields
 * FriendRaw has; ids, name and status are nullable.
 */
package app.friends

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

data class FriendshipResponse(
    @SerializedName("SenderId") val senderId: UUID?,
    @SerializedName("RecipientId") val recipientId: UUID?,
    @SerializedName("UserId") val userId: UUID?,
    @SerializedName("DisplayName") val displayName: String?,
    @SerializedName("Status") val status: String?,
    @SerializedName("Updated") val updatedAt: Date,
    @SerializedName("NpcFriendship") val npcFriendship: Boolean,
)
