/*
 * Immutable holder for one side of an activity, as built by NotificationParser.createUserPair.
 * Only userId is guaranteed; the other three fields may be null. Equality and hashing cover all
 * four fields, so two users with the same id but different avatars are unequal.
 */
package app.notification

import android.net.Uri
import java.util.UUID

class NotificationUser(userId: UUID, displayName: String?, avatarUri: Uri?, isNpc: Boolean?) {
  val userId: UUID = userId
  val displayName: String? = displayName
  val avatarUri: Uri? = avatarUri
  val isNpc: Boolean? = isNpc

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NotificationUser) {
      return false
    }
    if (userId != other.userId) {
      return false
    }
    if (displayName != other.displayName) {
      return false
    }
    if (avatarUri != other.avatarUri) {
      return false
    }
    if (isNpc != other.isNpc) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Combines the fields with the usual multiplier of 31, treating null as 0.
    var result = userId.hashCode()
    result = 31 * result + (displayName?.hashCode() ?: 0)
    result = 31 * result + (avatarUri?.hashCode() ?: 0)
    result = 31 * result + (isNpc?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NotificationUser(id=$userId, displayName=$displayName, avatarUri=$avatarUri, isNpc=$isNpc)"
  }
}
