/*
 * Entry point for comment network calls. Each method builds a one-shot continuation holding this
 * source and the call's arguments, then awaits its single method. The continuations reach the API
 * and the configuration through the two public properties.
 */
package app.comments2

import android.net.Uri
import app.comments.model.AddCommentRequest
import app.sdk.config.ConfigSource
import java.util.UUID

class CommentsRemoteSource(val api: CommentsApi, val appConfiguration: ConfigSource) {
    suspend fun addComment(request: AddCommentRequest) = AddCommentContinuation(this, request).addComment()

    suspend fun deleteComment(commentId: UUID) = DeleteCommentContinuation(this, commentId).deleteComment()

    suspend fun getCommentsPage(objectId: UUID, culture: String, pageSize: Int) =
        GetCommentsPageContinuation(this, objectId, culture, pageSize).getCommentsPage()

    suspend fun getNextCommentsPage(nextPageUrl: Uri) = GetNextCommentsPageContinuation(this, nextPageUrl).getNextCommentsPage()
}
