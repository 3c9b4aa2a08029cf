/*
 * Loads a quiz detail on the IO dispatcher, then sets its isCompleted flag from
 * migrateUserPreferences for this quiz and user, which runs on the caller's context. Exceptions
 * from either call become a Result.Failure.
 */
package app.album.usecase2

import app.quiz.QuizPreferences
import app.quiz2.QuizDetailModel
import app.remote.QuizRemoteSource
import app.remote.getQuizDetail
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

class QuizDetailUseCase(
    private val repository: QuizRemoteSource,
    private val quizPreferenceManager: QuizPreferences,
) {
    suspend operator fun invoke(quizId: UUID, userId: UUID): Result<QuizDetailModel> = try {
        val quiz = withContext(Dispatchers.IO) { getQuizDetail(repository, quizId) }
        // copy leaves the fetched model unchanged and returns a new one; quizId is passed as
        // challengeId.
        Result.Success(
            quiz.copy(
                isCompleted = quizPreferenceManager.migrateUserPreferences(
                    challengeId = quizId,
                    userId = userId,
                )
            )
        )
    } catch (e: Exception) {
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }
}
