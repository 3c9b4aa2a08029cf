/*
 * Sends a follow request for one group off the main thread and wraps the outcome in a Result,
 * rethrowing cancellation so the caller's scope still cancels. On success it starts a child
 * coroutine in the receiver scope that reloads the followed-groups list in the repository.
 */
package app.groupdetail2

import app.ui.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.Result
import retrofit2.Response
import java.util.UUID

class FollowGroupAction(private val repository: GroupDetailRepository, private val groupId: UUID) {

    internal class RefreshFollowedGroups(private val repository: GroupDetailRepository) {
        suspend fun run() {
            repository.getFollowedGroups()
        }
    }

    /**
     * Any exception other than cancellation becomes a failure result: network errors become ConnectionFailure, and
     * everything else becomes GeneralFailure.
     */
    internal suspend fun CoroutineScope.follow(): Result<Response<Unit>> = try {
        val response =
            withContext(Dispatchers.IO) { repository.dataSource.follow(groupId) }
        // Launched rather than awaited, so the Success is returned before the followed-groups list
        // is reloaded.
        launch { RefreshFollowedGroups(repository).run() }
        Result.Success(response)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        if (exception.isNetworkError()) {
            Result.Failure.ConnectionFailure(exception)
        } else {
            Result.Failure.GeneralFailure(exception)
        }
    }

}
