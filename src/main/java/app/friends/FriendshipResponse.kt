package app.friends

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date
import java.util.UUID

/**
 * Adds sender and recipient ids to the user fields found in FriendRaw.
 */
data class FriendshipResponse(
    @JsonKey("SenderId") val senderId: UUID?,
    @JsonKey("RecipientId") val recipientId: UUID?,
    @JsonKey("UserId") val userId: UUID?,
    @JsonKey("DisplayName") val displayName: String?,
    @JsonKey("Status") val status: String?,
    @JsonKey("Updated") val updatedAt: Date,
    @JsonKey("NpcFriendship") val npcFriendship: Boolean,
)
