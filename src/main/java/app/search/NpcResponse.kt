/*
 * Gson-mapped NPC hit; the JSON key legoId is read into npcId as a UUID, while every other field
 * stays a nullable string.
 */
package app.search

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class NpcResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("legoId") val npcId: UUID?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)
