/*
 * Fetches the users mentioned in one notice on the IO dispatcher and adds them to the repository's
 * mentions state under that notice id.
 */
package app.repository

import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

suspend fun fetchMentionedUsers(repository: MentioningRepository, noticeId: UUID) {
    val newState = when (val result =
        try {
            Result.Success(withContext(Dispatchers.IO) {
                repository.api.getMentionedUsers(noticeId)
            })
        } catch (exception: Exception) {
            if (exception.isNetworkError()) Result.Failure.ConnectionFailure(exception)
            else Result.Failure.GeneralFailure(exception)
        }) {
        is Result.Success -> repository.mentionsByUser.value + (noticeId to result.data)
        is Result.Failure -> return
    }
    repository.mentionsByUser.value = newState
}
