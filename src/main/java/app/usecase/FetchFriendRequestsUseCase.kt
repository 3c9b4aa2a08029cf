/*
 * Starts a friend-request fetch on the IO dispatcher and passes the refresh flag through. The
 * result reports only success or a connection or general failure, and the fetched data is not
 * returned.
 */
package app.usecase

import app.repository.FriendRequestRepository
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class FetchFriendRequestsUseCase(private val friendRequestRepository: FriendRequestRepository) {

    suspend fun fetchFriendRequests(refresh: Boolean): Result<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                friendRequestRepository.fetchFriendRequests(refresh)
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else Result.Failure.GeneralFailure(e)
        }
    }
}
