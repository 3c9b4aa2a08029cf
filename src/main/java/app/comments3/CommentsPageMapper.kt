package app.comments3

import android.net.Uri
import app.comments.MentionedUser

/**
 * A page of comments as the app uses it: the next page's address, and the comments that carry
 * every required field (the others are dropped, as AddCommentContinuation does for one comment).
 */
fun CommentsResponse.toCommentsPage(): ValidCommentsListResponse = ValidCommentsListResponse(
    nextPageUrl = nextPage?.let(Uri::parse),
    items = items.orEmpty().mapNotNull { rawComment ->
        try {
            CommentModel(
                id = rawComment.id!!,
                userId = rawComment.user!!.id!!,
                userDisplayName = rawComment.user!!.name!!,
                userAvatar = rawComment.user!!.avatar!!,
                comment = rawComment.text!!,
                culture = rawComment.culture,
                commentType = rawComment.commentType!!,
                moderationStatus = rawComment.moderationStatus!!,
                taggedUsers = rawComment.taggedUsers?.filter { it.id != null && it.name != null }?.mapTo(ArrayList()) { MentionedUser(displayName = it.name!!, userId = it.id!!) }
            )
        } catch (e: NullPointerException) {
            null
        }
    }
)
