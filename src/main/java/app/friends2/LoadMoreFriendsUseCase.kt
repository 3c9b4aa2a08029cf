/*
 * Asks the friends repository for more friends on the IO dispatcher and reports a Result. Network
 * errors become ConnectionFailure and any other exception becomes GeneralFailure.
 */
package app.friends2

import app.repository.FriendsRepository
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class LoadMoreFriendsUseCase(
    private val friendsRepository: FriendsRepository,
) {

    suspend operator fun invoke(): Result<Unit> = try {
        withContext(Dispatchers.IO) {
            friendsRepository.fetchMoreFriends()
        }

        // Reached only when fetchMoreFriends returns without throwing.
        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
