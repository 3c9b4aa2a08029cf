/*
 * Refreshes the group cache and returns every cached group, mapping network errors to a connection
 * failure and other exceptions to a general failure.
 */
package app.repository

import app.ui.isNetworkError
import app.group.GroupModel
import livedata.Result

class GetGroupsSuspendLambda(
    private val repository: GroupRepository,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke(): Result<List<GroupModel>> {
        return try {
            repository.updateCache(forceRefresh)
            // toList gives the caller its own list.
            Result.Success(repository.groups.toList())
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
