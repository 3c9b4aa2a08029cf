/*
 * Caches the market's popular groups, marking each as followed when its id is among the user's
 * followed group ids, and serves filtered views of that cache. The cache is refetched when the
 * current user differs from the one recorded at the last fetch, when a refresh is forced, or when
 * the cache is empty. getGroups turns any exception into a connection or general failure result.
 */
package app.repository

import app.sdk.config.ConfigSource
import app.errors.PlainIoException
import app.group.GroupModel
import group.toGroupModel
import app.groups.GroupApi
import java.util.UUID
import kotlinx.coroutines.flow.first
import app.remote.unwrapResponse
import user.UserRepository
import app.ui.isNetworkError
import livedata.Result

class GroupRepository(
    private val userRepository: UserRepository,
    private val groupApi: GroupApi,
    private val appConfiguration: ConfigSource
) {
    private var currentUserId: UUID? = null
    internal val groups = mutableListOf<GroupModel>()

    suspend fun updateCache(forceRefresh: Boolean) {
        if (!isSameUser() || forceRefresh || groups.isEmpty()) {
            requestGroups()
        }
    }

    private suspend fun isSameUser(): Boolean {
        return currentUserId == userRepository.getUserFlow().first().uuid
    }

    private suspend fun requestGroups()  {
        val popularGroups = unwrapResponse(groupApi.getPopularGroups(appConfiguration.getMarket(), true))
        // Followed entries with a null id are skipped, and a null items list means no group counts
        // as followed.
        val followedGroupsIds = unwrapResponse(groupApi.getFollowedGroups(appConfiguration.getMarket(), 100)).items?.mapNotNull {
            it.id
        } ?: emptyList()

        // The user is recorded only after both requests succeed. A failed fetch leaves the
        // previous id, and the next updateCache compares against that id.
        updateCurrentUser()

        // Clearing happens only after both requests succeed, so a failed request keeps the old
        // cache.
        groups.clear()
        groups.addAll(
            popularGroups.mapNotNull {
                // Groups that fail conversion are left out. Joined is always false here.
                try { it.toGroupModel(
                    isFollowed = { groupId -> followedGroupsIds.contains(groupId) },
                    isJoined = { false }
                )
                } catch (e: PlainIoException) { null } }
        )
    }

    /**
     * The cached groups (refetched as updateCache decides), only the followed ones when
     * followedOnly, and only those with the given ids when groupIds is set.
     */
    suspend fun getGroups(followedOnly: Boolean, groupIds: List<UUID>? = null): Result<List<GroupModel>> =
        try {
            updateCache(false)
            Result.Success(groups.filter { (!followedOnly || it.followed) && (groupIds == null || it.id in groupIds) })
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }

    private suspend fun updateCurrentUser() {
        currentUserId = userRepository.getUserFlow().first().uuid
    }
}
