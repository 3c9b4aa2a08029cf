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
			// A missing required field throws through !! and is caught below; mentions without an
			// id or name are dropped instead.
			CommentModel(
				commentId = rawComment.commentId!!,
				authorId = rawComment.author!!.id!!,
				authorName = rawComment.author!!.displayName!!,
				authorAvatarUrl = rawComment.author!!.avatarUrl!!,
				commentText = rawComment.text!!,
				language = rawComment.language,
				commentType = rawComment.type!!,
				commentStatus = rawComment.moderationStatus!!,
				mentionedUsers = rawComment.mentions?.filter { it.id != null && it.displayName != null }?.map { MentionedUser(displayName = it.displayName!!, userId = it.id!!) }
			)
		} catch (e: NullPointerException) {
			// A comment with any required field missing becomes null.
			null
		}
	}
}
