package likes

import app.auth2.ActionRunner
import app.tracking.DataInvalidator
import app.ui.ValueFlow
import app.ui.isNetworkError
import util.replaceWhere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID

class LikeRepository (
    private val remoteSource: LikeRemoteSource
) : ActionRunner {
    /**
     * At most one entry per id: cacheLike replaces by id and appends only ids not yet present.
     */
    private val likesState = ValueFlow<List<LikeFlowData>>(listOf())
    val likeStates: kotlinx.coroutines.flow.Flow<List<LikeFlowData>> get() = likesState

    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        // Dropping every entry makes the next getLikeStatus fetch from remote again.
        likesState.emit(listOf())
    }

    // Updates local cache with a like/unlike action for quick UI feedback
    suspend fun cacheLike(isLiked: Boolean, id: UUID, originalLikeCount: Long, shouldRevert: Boolean) = withContext(Dispatchers.Default) {
        val currentLikeState = likesState.value.firstOrNull { item: LikeFlowData -> item.id == id }

        if (currentLikeState != null) {
            // Determine if this action is a consecutive action that can be merged
            val canMergeConsecutiveActions =
                if (isLiked) {
                    // An action merges only when the local count sits where the opposite state
                    // puts it; e.g. originally liked at 10, like merges at 9 and unlike at 10.
                    if (currentLikeState.wasOriginalLiked) currentLikeState.originalLikeCount - currentLikeState.localLikeCount == 1L
                    else currentLikeState.originalLikeCount == currentLikeState.localLikeCount
                } else {
                    if (currentLikeState.wasOriginalLiked) currentLikeState.originalLikeCount == currentLikeState.localLikeCount
                    else currentLikeState.localLikeCount - currentLikeState.originalLikeCount == 1L
                }

            // A revert resets the count to the passed originalLikeCount even when a merge would
            // apply; otherwise an unmergeable action emits nothing.
            if (canMergeConsecutiveActions && !shouldRevert) {
                // Update local count while preserving original state
                likesState.emit(
                    likesState.value.replaceWhere(
                        currentLikeState.copy(
                            isLiked = isLiked,
                            localLikeCount = currentLikeState.localLikeCount + if (isLiked) 1 else -1
                        ),
                        predicate = { it.id == id }
                    )
                )
            } else if (shouldRevert) {
                // Restore to original state
                likesState.emit(
                    likesState.value.replaceWhere(
                        currentLikeState.copy(isLiked = isLiked, localLikeCount = originalLikeCount),
                        predicate = { it.id == id }
                    )
                )
            }
        } else {
            // First sighting stores the count unchanged and takes isLiked as the baseline, so it
            // applies no increment.
            likesState.emit(
                likesState.value + LikeFlowData(
                    id = id,
                    isLiked = isLiked,
                    localLikeCount = originalLikeCount,
                    originalLikeCount = originalLikeCount,
                    wasOriginalLiked = isLiked
                )
            )
        }
    }

    // Re-emits the cached state if available, otherwise fetches the like status from remote
    suspend fun getLikeStatus(originalLikeCount: Long, id: UUID, uid: UUID): Result<Any?> {
        return try {
            val localLikeState = likesState.value.firstOrNull { item -> item.id == id }

            // Re-emit locally cached state if available
            if (localLikeState != null) {
                // Re-emits the same list so collectors get the cached state again; the result
                // carries Unit, not the like status.
                likesState.emit(likesState.value)
                Result.Success(Unit)
            } else {
                val isLiked: Boolean = remoteSource.getLikeStatusForItem(id, uid)

                // A negative count skips caching, so the status is returned but the next call
                // fetches again.
                if (originalLikeCount >= 0L) {
                    cacheLike(isLiked, id, originalLikeCount, false)
                }

                Result.Success(isLiked)
            }
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }

    // Attempts to like an item with optimistic UI updates
    // Reverts local change if the server call fails
    suspend fun like(id: UUID, repositoryName: String, originalLikeCount: Long): Result<Unit> {
        // Set only in catch, so failures from cacheLike or from the request both trigger the
        // revert in finally.
        var shouldRevert = false
        return try {
            // Optimistically update local state
            cacheLike(true, id, originalLikeCount, shouldRevert)
            Result.Success(remoteSource.sendLikeRequest(id, true, repositoryName))
        } catch (e: Exception) {
            shouldRevert = true
            when {
                e.isNetworkError() -> Result.Failure.ConnectionFailure(e)
                else -> Result.Failure.GeneralFailure(e)
            }
        } finally {
            // Revert optimistic update if operation failed
            if (shouldRevert) {
                // Passing shouldRevert resets isLiked to false and the count to originalLikeCount,
                // not to the count cached before the call.
                cacheLike(false, id, originalLikeCount, shouldRevert)
            }
        }
    }

    // Attempts to unlike an item with optimistic UI updates
    // Reverts local change if the server call fails
    suspend fun dislike(id: UUID, indexName: String, originalLikeCount: Long): Result<Unit> {
        var shouldRevert = false
        return try {
            // Optimistically update local state
            cacheLike(false, id, originalLikeCount, shouldRevert)
            Result.Success(remoteSource.sendLikeRequest(id, false, indexName))
        } catch (e: Exception) {
            shouldRevert = true
            when {
                e.isNetworkError() -> Result.Failure.ConnectionFailure(e)
                else -> Result.Failure.GeneralFailure(e)
            }
        } finally {
            // Revert optimistic update if operation failed
            if (shouldRevert) {
                // Resets to true and originalLikeCount, mirroring like.
                cacheLike(true, id, originalLikeCount, shouldRevert)
            }
        }
    }
}
