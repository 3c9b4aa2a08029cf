/*
 * Deletes one comment by id and passes the response to checkResponse; nothing is returned.
 */
package app.comments2

import app.context.checkResponse
import java.util.UUID

class DeleteCommentContinuation(private val remoteSource: CommentsRemoteSource, private val commentId: UUID) {

    suspend fun deleteComment() {
        remoteSource.api.deleteComment(commentId).checkResponse()
    }
}
