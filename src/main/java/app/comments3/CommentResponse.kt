/*
 * Gson binds each property to its JSON key through @field:SerializedName. Every property starts
 * null and has a private setter, so code outside the class cannot assign it, and Gson writes the
 * backing field directly. A key missing from the JSON leaves its property null, so readers must
 * null-check every value. Equality, hashing and toString cover all seven properties, which gives
 * the class plain value semantics.
 */
package app.comments3

import app.data.model.UserResponse
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import com.alnolin.sdk.comments.model.ModerationStatus
import com.google.gson.annotations.SerializedName
import java.util.UUID

class CommentResponse {
    @field:SerializedName("id")
    var id: UUID? = null
        private set
    @field:SerializedName("user")
    var user: UserResponse? = null
        private set
    @field:SerializedName("text")
    var text: String? = null
        private set
    /**
     * The JSON key here is "type", not the property name.
     */
    @field:SerializedName("type")
    var commentType: CommentType? = null
        private set
    @field:SerializedName("culture")
    var culture: String? = null
        private set
    @field:SerializedName("moderationStatus")
    var moderationStatus: ModerationStatus? = null
        private set
    @field:SerializedName("taggedUsers")
    var taggedUsers: List<UserResponse>? = null
        private set

    /**
     * Two responses are equal only when all seven properties are equal; taggedUsers is compared
     * element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentResponse) return false

        if (id != other.id) return false
        if (user != other.user) return false
        if (text != other.text) return false
        if (commentType != other.commentType) return false
        if (culture != other.culture) return false
        if (moderationStatus != other.moderationStatus) return false
        if (taggedUsers != other.taggedUsers) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0 to the 31-based hash, which keeps it consistent with equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (commentType?.hashCode() ?: 0)
        result = 31 * result + (culture?.hashCode() ?: 0)
        result = 31 * result + (moderationStatus?.hashCode() ?: 0)
        result = 31 * result + (taggedUsers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentResponse(id=$id, user=$user, text=$text, commentType=$commentType, culture=$culture, moderationStatus=$moderationStatus, taggedUsers=$taggedUsers)"
    }
}
