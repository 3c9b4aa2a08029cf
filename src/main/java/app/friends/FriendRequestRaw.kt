package app.friends

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date
import java.util.UUID

/**
 * Reads the same UserId key as FriendRaw, exposed here as id.
 */
data class FriendRequestRaw(
    @JsonKey("UserId") val id: UUID?,
    @JsonKey("DisplayName") val displayName: String?,
    @JsonKey("Status") val status: String?,
    @JsonKey("Updated") val updatedAt: Date,
    @JsonKey("NpcFriendship") val npcFriendship: Boolean,
)
