package app.search

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.UUID

/**
 * npcId is read from the JSON key "legoId" and typed as UUID, not String.
 */
data class NpcResponse(
    @JsonKey("id") val id: String?,
    @JsonKey("legoId") val npcId: UUID?,
    @JsonKey("title") val title: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("imageUrl") val imageUrl: String?
)
