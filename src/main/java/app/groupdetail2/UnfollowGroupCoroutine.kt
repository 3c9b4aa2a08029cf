/*
 * Unfollows one group on the IO dispatcher, then refreshes followed groups in the caller's scope
 * without waiting. The outcome is wrapped as success with the response, or as a connection or
 * general failure.
 */
package app.groupdetail2

import retrofit2.Response
import app.ui.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID

class UnfollowGroupCoroutine(
        private val repository: GroupDetailRepository,
        private val groupId: UUID
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<Response<Unit>> =
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.dataSource.unfollow(groupId)
                }

                scope.launch {
                    repository.getFollowedGroups()
                }

                Result.Success(response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (e.isNetworkError()) {
                    Result.Failure.ConnectionFailure(e)
                } else {
                    Result.Failure.GeneralFailure(e)
                }
            }
}
