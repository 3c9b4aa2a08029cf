package app.friends

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date
import java.util.UUID

/**
 * Missing JSON fields arrive as null; updatedAt and npcFriendship are non-null.
 */
data class FriendRaw(
    @JsonKey("UserId") val userId: UUID?,
    @JsonKey("DisplayName") val displayName: String?,
    @JsonKey("Status") val status: String?,
    @JsonKey("Updated") val updatedAt: Date,
    @JsonKey("NpcFriendship") val npcFriendship: Boolean,
)
