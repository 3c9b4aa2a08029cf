/*
 * Deletes a comment by id through the repository and wraps the outcome in a Result, separating
 * network failures from all other failures.
 */
package app.comments

import app.ui.isNetworkError
import app.comments2.CommentsRepository
import livedata.Result
import java.util.UUID

class DeleteCommentUseCase(private val commentsRepository: CommentsRepository) {
    suspend operator fun invoke(id: UUID): Result<Unit> {
        return try {
            commentsRepository.deleteComment(id)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
