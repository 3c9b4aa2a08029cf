package app.usecase

import app.onboarding.todo.TodoListItem
import app.remote.FeedbackRemoteSource
import app.remote.sendInteractionFeedback
import app.remote.sendNegativeFeedback
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class SendFeedbackUseCase(
    private val feedbackRepository: FeedbackRemoteSource,
) {
    suspend fun sendFeedback(item: TodoListItem, vote: Int): Result<Unit> {
        return try {
            // A vote of 0 is rejected by throwing, which the catch below turns into a failure
            // result.
            if (vote == 0) throw NullPointerException()
            // Vote 1 sends positive and vote 2 negative feedback; any other nonzero vote, such as
            // 3, sends nothing yet still returns Success.
            when (vote - 1) {
                0 -> withContext(Dispatchers.IO) {
                    feedbackRepository.sendPositiveFeedback(item)
                }
                1 -> withContext(Dispatchers.IO) {
                    feedbackRepository.sendNegativeFeedback(item)
                }
            }
            Result.Success(Unit)
        } catch (ex: Exception) {
            if (ex.isNetworkError()) {
                Result.Failure.ConnectionFailure(ex)
            } else {
                Result.Failure.GeneralFailure(ex)
            }
        }
    }

    suspend fun logInteraction(item: TodoListItem): Result<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                feedbackRepository.sendInteractionFeedback(item)
            }
            Result.Success(Unit)
        } catch (ex: Exception) {
            if (ex.isNetworkError()) {
                Result.Failure.ConnectionFailure(ex)
            } else {
                Result.Failure.GeneralFailure(ex)
            }
        }
    }
}
