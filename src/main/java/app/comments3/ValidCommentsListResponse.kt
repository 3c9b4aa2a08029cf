package app.comments3

import android.net.Uri

/**
 * Response of a page of text comments.
 * Contains a next page Uri and the list of [CommentModel] items.
 */
class ValidCommentsListResponse(
    val nextPageUrl: Uri?,
    val items: List<CommentModel>) {

    /**
     * CommentModel does not override equals, so items match only when they hold the same
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidCommentsListResponse) return false

        if (items != other.items) return false
        if (nextPageUrl != other.nextPageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // A null nextPageUrl contributes 0.
        result = 31 * result + (nextPageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidCommentsListResponse(items=$items, nextPageUrl=$nextPageUrl)"
    }
}
