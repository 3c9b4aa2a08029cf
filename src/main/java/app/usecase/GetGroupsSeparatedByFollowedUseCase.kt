/*
 * Splits groups into followed and other lists, either from a supplied list via split or, in
 * invoke, by refreshing the repository cache and reading every group. FollowedGroupsSplitter calls
 * split and reads groupRepository directly.
 */
package app.usecase

import app.group.GroupModel
import app.repository.GroupRepository
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID

class GetGroupsSeparatedByFollowedUseCase(
    val groupRepository: GroupRepository,
) {

    fun split(
        groups: List<GroupModel>,
        showPinnedGroups: Boolean,
        publicGroups: List<UUID>
    ): Pair<List<GroupModel>, List<GroupModel>> {
        val myGroups = mutableListOf<GroupModel>()
        val otherGroups = mutableListOf<GroupModel>()

        // With showPinnedGroups set, a protected group is dropped unless its id is in
        // publicGroups; with it false, nothing is dropped. Input order is kept within each list.
        groups
            .filterNot { showPinnedGroups && it.protected && it.id !in publicGroups }
            .forEach { group ->
                if (group.followed) myGroups += group
                else otherGroups += group
            }

        return Pair(myGroups, otherGroups)
    }

    /**
     * All groups (the cache refetched when explicitRefresh), in the repository's popular order
     * (shuffled with sortByPopularAndShuffled), split into followed and other groups.
     */
    suspend operator fun invoke(
        explicitRefresh: Boolean,
        sortByPopularAndShuffled: Boolean,
        publicGroups: List<UUID>,
    ): Result<Pair<List<GroupModel>, List<GroupModel>>> {
        return try {
            withContext(Dispatchers.IO) {
                // The cache update runs before the read, so getGroups sees any refreshed data.
                groupRepository.updateCache(explicitRefresh)
                groupRepository.getGroups(false)
            }
                .mapSuccess { groups ->
                    val sorted = if (sortByPopularAndShuffled) groups.shuffled() else groups
                    // Passing false disables the protected filter, so every group lands in one of
                    // the two lists.
                    split(sorted, false, publicGroups)
                }.getOrThrow()
                .let { pair -> Result.Success(pair) }
        } catch (ex: Exception) {
            if (ex.isNetworkError()) {
                Result.Failure.ConnectionFailure(ex)
            } else {
                Result.Failure.GeneralFailure(ex)
            }
        }
    }
}
