package app.notification

import android.net.Uri
import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date
import java.util.UUID

/**
 * Every field is nullable, so callers must handle any value being absent. Identifiers arrive as
 * UUIDs and images as Uris. targetTitle reads "TargetContextTitle", with "TargetTitle" listed as
 * an alternate key for the same property.
 */
data class MyActivityResponse(
    @field:JsonKey("Id") val id: UUID?,
    @field:JsonKey("Message") val message: String?,
    @field:JsonKey("IsRead") val isRead: Boolean?,
    @field:JsonKey("Text") val text: String?,
    @field:JsonKey("ActivityType") val activityType: String?,
    @field:JsonKey("ActivityStacks") val activityStacks: Int?,
    @field:JsonKey("TargetObjectType") val targetObjectType: String?,
    @field:JsonKey("ContextTargetObjectId") val contextTargetObjectId: UUID?,
    @field:JsonKey("ContextTargetObjectType") val contextTargetObjectType: String?,
    @field:JsonKey("TargetObjectThumbnail") val targetObjectThumbnail: Uri?,
    @field:JsonKey("TargetObjectImage") val targetObjectImage: Uri?,
    @field:JsonKey("TargetUserId") val targetUserId: UUID?,
    @field:JsonKey("TargetIsNpc") val targetIsNpc: Boolean?,
    @field:JsonKey("TargetDisplayName") val targetDisplayName: String?,
    @field:JsonKey("TargetAvatarUrl") val targetAvatarUrl: Uri?,
    @field:JsonKey("ActorAvatarUrl") val actorAvatarUrl: Uri?,
    @field:JsonKey("ActorIsNpc") val actorIsNpc: Boolean?,
    @field:JsonKey("ActorUserId") val actorUserId: UUID?,
    @field:JsonKey("ActorDisplayName") val actorDisplayName: String?,
    @field:JsonKey("CreatedDate") val createdDate: Date?,
    @field:JsonKey(value = "TargetContextTitle", alternate = ["TargetTitle"])
    val targetTitle: String?,
)
