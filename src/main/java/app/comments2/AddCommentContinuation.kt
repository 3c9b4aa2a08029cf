/*
 * Posts one comment through the remote source's API and turns the unwrapped reply into a
 * CommentModel, so a reply missing a required field yields null instead of an exception.
 */
package app.comments2

import app.comments.MentionedUser
import app.comments.model.AddCommentRequest
import app.comments3.CommentModel
import app.context.unwrapResponse

class AddCommentContinuation(
	private val remoteSource: CommentsRemoteSource,
	private val comment: AddCommentRequest
) {
	// Returns null when the posted comment lacks a required field.
	suspend fun addComment() = remoteSource.api.postComment(comment).unwrapResponse().let { rawComment ->
		try {
			// Each !! throws NullPointerException, which the catch maps to null; a failure inside
			// unwrapResponse happens before this try and is not caught here.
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
}
