/*
 * Fetches friends without forcing a refresh or sorting by name, and turns the outcome into a
 * Result. That is Success with Unit, or a failure split into connection and general errors.
 */
package app.friends2

import app.repository.FriendsRepository
import app.ui.isNetworkError
import livedata.Result

class GetFriendsUseCase(
    private val friendsRepository: FriendsRepository,
) {

    suspend operator fun invoke(): Result<Unit> = try {
        friendsRepository.fetchFriends(forceRefresh = false, sortByName = false)
        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
