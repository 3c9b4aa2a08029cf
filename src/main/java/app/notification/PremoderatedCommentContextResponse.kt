/*
 * Gson-filled context for one premoderated comment: the id, thumbnail and type string of the
 * object the comment belongs to. NotificationParser looks it up by comment id for mentions in
 * comments. It rejects the entry when any of the three is null or the type does not map. All
 * properties default to null and have private setters, so only deserialisation fills them.
 */
package app.notification

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.util.UUID

class PremoderatedCommentContextResponse {
  @SerializedName("contextTargetId")
  var contextTargetId: UUID? = null
    private set

  @SerializedName("contextTargetThumbnail")
  var contextTargetThumbnail: Uri? = null
    private set

  @SerializedName("contextTargetObjectType")
  var contextTargetObjectType: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PremoderatedCommentContextResponse) {
      return false
    }
    if (contextTargetId != other.contextTargetId) {
      return false
    }
    if (contextTargetThumbnail != other.contextTargetThumbnail) {
      return false
    }
    if (contextTargetObjectType != other.contextTargetObjectType) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable value returns 0 for null, so partly filled responses still
    // hash without throwing.
    var result = contextTargetId.hashCode()
    result = 31 * result + contextTargetThumbnail.hashCode()
    result = 31 * result + contextTargetObjectType.hashCode()
    return result
  }

  override fun toString(): String {
    return "PremoderatedCommentContextResponse(targetId=$contextTargetId, targetThumbnail=$contextTargetThumbnail, targetObjectType=$contextTargetObjectType)"
  }
}
