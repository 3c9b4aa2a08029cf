package app.album.usecase2

import app.quiz.QuizPreferences
import app.quiz2.QuizDetailModel
import app.remote.QuizRemoteSource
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
        val quiz = withContext(Dispatchers.IO) { repository.fetchQuizDetail(quizId) }
        Result.Success(
            quiz.copy(
                isCompleted = quizPreferenceManager.migrateUserPreferences(
                    quizId = quizId,
                    userId = userId,
                )
            )
        )
    } catch (e: Exception) {
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }
}
