/*
 * Fetches all groups on the IO dispatcher, drops protected ones when followedOnly is set, and
 * sorts the rest with GroupComparator, putting the pinned group first and then followed groups.
 * Exceptions become connection or general failures.
 */
package app.usecase

import app.group.GroupModel
import app.repository.GroupRepository
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class GetGroupsLegoLifeFirstUseCase(
    private val groupRepository: GroupRepository,
) {
    suspend fun getGroups(followedOnly: Boolean): Result<List<GroupModel>> {
        return try {
            withContext(Dispatchers.IO) {
                // Always fetches every group; followedOnly only drives the protected filter below.
                groupRepository.getGroups(false)
            }
                .mapSuccess { groups ->
                    groups
                        .filterNot { followedOnly && it.protected }
                        .sortedWith(GroupComparator)
                }.getOrThrow()
                .let { Result.Success(it) }
        } catch (ex: Exception) {
            if (ex.isNetworkError()) {
                Result.Failure.ConnectionFailure(ex)
            } else {
                Result.Failure.GeneralFailure(ex)
            }
        }
    }

}
