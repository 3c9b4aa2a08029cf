/*
 * Holds the single read-state flag that Gson fills from the ReadState key; equality, hashing and
 * the string form depend only on that flag.
 */
package app.notification

import com.google.gson.annotations.SerializedName

class NotificationReadStateResponse {
  /**
   * The flag stays false when the key is absent.
   */
  @SerializedName("ReadState")
  var areNotificationsRead = false
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NotificationReadStateResponse) {
      return false
    }
    return areNotificationsRead == other.areNotificationsRead
  }

  override fun hashCode(): Int {
    return if (areNotificationsRead) 1 else 0
  }

  override fun toString(): String {
    return "NotificationReadStateResponse(areNotificationsRead=$areNotificationsRead)"
  }
}
