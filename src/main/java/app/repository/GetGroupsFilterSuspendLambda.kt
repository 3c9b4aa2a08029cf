/*
 * Refreshes the group cache, then returns only the cached groups whose ids are in the requested
 * list, wrapping any exception as a connection or general failure result.
 */
package app.repository

import app.ui.isNetworkError
import java.util.UUID
import app.group.GroupModel
import livedata.Result

class GetGroupsFilterSuspendLambda(
    private val repository: GroupRepository,
    private val forceRefresh: Boolean,
    private val groupIds: List<UUID>,
) {

    suspend operator fun invoke(): Result<List<GroupModel>> {
        return try {
            repository.updateCache(forceRefresh)
            val result = arrayListOf<GroupModel>()
            for (group in repository.groups) {
                // Output follows the cache order, not groupIds order; ids with no cached group are
                // dropped.
                if (group.id in groupIds) {
                    result.add(group)
                }
            }
            Result.Success(result)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
