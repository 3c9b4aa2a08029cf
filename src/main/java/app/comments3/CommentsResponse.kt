/*
 * Gson target for one page of comments: the items list and a nextPage string, each null when
 * absent from the JSON, with value equality and hashing over both.
 */
package app.comments3

import com.google.gson.annotations.SerializedName

class CommentsResponse {
    @field:SerializedName("items")
    var items: List<CommentResponse>? = null
        private set
    @field:SerializedName("nextPage")
    var nextPage: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentsResponse) return false

        if (items != other.items) return false
        if (nextPage != other.nextPage) return false

        return true
    }

    override fun hashCode(): Int {
        // A null items list hashes as 0, consistent with equals.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentsResponse(items=$items, nextPage=$nextPage)"
    }
}
