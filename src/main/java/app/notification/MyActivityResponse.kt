/*
 * Gson fills one activity entry from JSON keys, covering the message, read state, actor, target
 * and context object. Every field is nullable, so a missing key leaves that field null.
 */
package app.notification

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * targetTitle takes TargetContextTitle, or TargetTitle when only that key is present; if both
 * appear, Gson keeps whichever it reads last.
 */
data class MyActivityResponse(
    @field:SerializedName("Id") val id: UUID?,
    @field:SerializedName("Message") val message: String?,
    @field:SerializedName("IsRead") val isRead: Boolean?,
    @field:SerializedName("Text") val text: String?,
    @field:SerializedName("ActivityType") val activityType: String?,
    @field:SerializedName("ActivityStacks") val activityStacks: Int?,
    @field:SerializedName("TargetObjectType") val targetObjectType: String?,
    @field:SerializedName("ContextTargetObjectId") val contextTargetObjectId: UUID?,
    @field:SerializedName("ContextTargetObjectType") val contextTargetObjectType: String?,
    @field:SerializedName("TargetObjectThumbnail") val targetObjectThumbnail: Uri?,
    @field:SerializedName("TargetObjectImage") val targetObjectImage: Uri?,
    @field:SerializedName("TargetUserId") val targetUserId: UUID?,
    @field:SerializedName("TargetIsNpc") val targetIsNpc: Boolean?,
    @field:SerializedName("TargetDisplayName") val targetDisplayName: String?,
    @field:SerializedName("TargetAvatarUrl") val targetAvatarUrl: Uri?,
    @field:SerializedName("ActorAvatarUrl") val actorAvatarUrl: Uri?,
    @field:SerializedName("ActorIsNpc") val actorIsNpc: Boolean?,
    @field:SerializedName("ActorUserId") val actorUserId: UUID?,
    @field:SerializedName("ActorDisplayName") val actorDisplayName: String?,
    @field:SerializedName("CreatedDate") val createdDate: Date?,
    @field:SerializedName(value = "TargetContextTitle", alternate = ["TargetTitle"])
    val targetTitle: String?,
)
