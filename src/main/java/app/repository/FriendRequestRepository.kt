package app.repository

import app.auth2.ActionRunner
import app.friends.store.FriendRequestAndFriendTotalsStore
import app.remote.AcceptFriendRequestSuspend
import app.remote.AvatarListMapper
import app.remote.DeclineFriendRequestSuspend
import app.remote.FriendRequestSendContinuation
import app.remote.sendUnFriendRequestSuspend
import kotlinx.coroutines.flow.Flow
import app.tracking.DataInvalidator
import friends.FriendRequest
import friends.FriendRequestListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Repository to control friend request-related data.
 */
class FriendRequestRepository(
    internal val friendRequestApi: AvatarListMapper,
    internal val friendRequestAndFriendTotalsStore: FriendRequestAndFriendTotalsStore,
) : ActionRunner {

    /**
     * Null until a page is loaded, after invalidation, or when the last page had no nextBatch;
     * while null, FetchMoreFriendRequestsCoroutine makes no request.
     */
    internal var cursor: String? = null

    val friendRequests: MutableStateFlow<List<FriendRequest>> = MutableStateFlow(listOf())

    /**
     * Clears totals, list and cursor together, so the next FetchFriendRequestsCoroutine sees an
     * empty list and refetches from the first page.
     */
    override suspend fun execute(r: DataInvalidator.RepositoryInvalidation?) {
        // erase data
        friendRequestAndFriendTotalsStore.totals.value = null
        friendRequests.value = listOf()
        // reset cursor
        cursor = null
    }

    fun getFriendRequests(): Flow<List<FriendRequest>> = friendRequests

    /** Totals, then the first page (skipped when requests are loaded and no refresh is asked). */
    suspend fun fetchFriendRequests(refresh: Boolean) = FetchFriendRequestsCoroutine(refresh, this)()

    suspend fun fetchMoreFriendRequests() = FetchMoreFriendRequestsCoroutine(this)()

    suspend fun sendFriendRequest(userId: UUID) = withContext(Dispatchers.IO) { FriendRequestSendContinuation(friendRequestApi, userId)() }

    suspend fun sendUnFriendRequest(userId: UUID) = withContext(Dispatchers.IO) { friendRequestApi.sendUnFriendRequestSuspend(userId) }

    /**
     * Post an accept request to the api with a given requestId
     * @param requestId the api request id that corresponds to the friend request id
     */
    suspend fun acceptFriendRequest(requestId: UUID): FriendRequest? = withContext(Dispatchers.IO) { AcceptFriendRequestSuspend(friendRequestApi, requestId) }.let {
        // The list is read only after the api call returns. If the id is not held locally, req is
        // null and the filter keeps every item.
        friendRequests.value
            .firstOrNull { it.id == requestId }
            .let { req ->
                friendRequests.value.filter { it.id != req?.id }
                    .let { friendRequests.value = it }
                // Totals are reloaded whether or not the request was found in the list.
                friendRequestAndFriendTotalsStore.fetchTotals(true)
                req
            }
    }

    /**
     * Post a decline request to the api with a given requestId
     * @param requestId The requestId that also corresponds to the friendRequest
     */
    suspend fun declineFriendRequest(requestId: UUID) = withContext(Dispatchers.IO) { DeclineFriendRequestSuspend(friendRequestApi, requestId) }
        .let {
            // Same removal as accept, but the removed request is not returned.
            friendRequests.value
                .firstOrNull { it.id == requestId }
                .let { req ->
                    friendRequests.value.filter { it.id != req?.id }
                        .let { friendRequests.value = it }
                    friendRequestAndFriendTotalsStore.fetchTotals(true)
                }
        }

    /**
     * The cursor is always overwritten, so a page without nextBatch ends paging even when
     * refreshing.
     */
    fun updateRequests(requests: FriendRequestListModel, refresh: Boolean) {
        // update cursor
        cursor = requests.nextBatch

        // update items
        val tmp: List<FriendRequest> = when {
            (!refresh) -> friendRequests.value
            else -> emptyList()
        }
        // With 3 held and a page of 2: no refresh gives 5 items, refresh gives 2. Duplicates
        // across pages are kept.
        friendRequests.value = tmp + requests.items
    }
}
