/*
 * Request body naming the comment ids whose premoderation context is wanted, together with a
 * culture string; Gson serialises the two fields under the keys culture and comments.
 */
package app.notification

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The constructor takes an ArrayList but stores it as a List, and equality compares the lists
 * element by element in order.
 */
class PremoderatedCommentContextRequest(
  @SerializedName("culture")
  private val culture: String,
  comments: ArrayList<UUID>
) {
  @SerializedName("comments")
  private val comments: List<UUID> = comments

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PremoderatedCommentContextRequest) {
      return false
    }
    if (culture != other.culture) {
      return false
    }
    if (comments != other.comments) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = culture.hashCode()
    result = 31 * result + comments.hashCode()
    return result
  }

  override fun toString(): String {
    return "PremoderatedCommentContextRequest(culture=$culture, comments=$comments)"
  }
}
