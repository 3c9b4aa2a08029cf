/*
 * Loads groups on the IO dispatcher, optionally only followed ones, and splits them into followed
 * and other lists through the injected use case's split, with the pinned-group flag and
 * public-group ids fixed at construction. Any exception thrown while loading, splitting or
 * unwrapping the result becomes a ConnectionFailure for network errors or a GeneralFailure
 * otherwise.
 */
package app.usecase

import app.group.GroupModel
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID

class FollowedGroupsSplitter(
    private val useCase: GetGroupsSeparatedByFollowedUseCase,
    private val followedOnly: Boolean,
    private val showPinnedGroup: Boolean,
    private val publicGroups: List<UUID>,
) {
    suspend operator fun invoke(): Result<Pair<List<GroupModel>, List<GroupModel>>> {
        return try {
            withContext(Dispatchers.IO) {
                useCase.groupRepository.getGroups(followedOnly)
            }
                .mapSuccess { groups ->
                    useCase.split(groups, showPinnedGroup, publicGroups)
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
