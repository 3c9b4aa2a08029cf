/*
 * Keeps the friends list in a state flow, loads it from the remote source one page at a time, and
 * caches friendships by the other user's id. fetchFriends either reloads the first page after
 * refreshing the totals, or re-sorts the list it already holds. fetchMoreFriends then appends
 * pages using the cursor that the last page stored. execute clears the list, the cursor and the
 * friendship cache, so the next fetchFriends call goes back to the network.
 */
package app.repository

import app.auth2.ActionRunner
import app.avatar.AvatarService
import app.context.unwrapResponse
import app.friends.FriendshipResponse
import app.friends.store.FriendRequestAndFriendTotalsStore
import app.remote.FriendsRemoteSource
import app.remote.getFriends
import app.remote.getFriendshipById
import app.remote.getMoreFriends
import app.tracking.DataInvalidator
import friends.Friend
import friends.FriendsListModel
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsRepository(
    private val remote: FriendsRemoteSource,
    private val totalsStore: FriendRequestAndFriendTotalsStore,
    private val avatarService: AvatarService,
    private val userRepository: UserRepository
) : ActionRunner {

    var friends = MutableStateFlow<List<Friend>>(emptyList<Friend>())
    /**
     * Cursor from the last page loaded. When it is null, fetchMoreFriends returns without making a
     * request.
     */
    private var nextBatch: String? = null

    /** Accepted friendships that a profile re-check confirmed, by the other user's id. */
    private val friendships = HashMap<UUID, FriendshipResponse>()

    fun getFriends(): Flow<List<Friend>> = friends

    suspend fun getFriendship(userId: UUID): FriendshipResponse? {
        // Only friendships added through cacheFriendship are found here, because a remote result
        // is returned without being stored.
        friendships[userId]?.let { return it }
        val response = withContext(Dispatchers.IO) { remote.getFriendshipById(userId) }
        // No friendship with this user gives a null friendship rather than an error.
        if (response.code() == 404) {
            return null
        } else {
            return response.unwrapResponse()
        }
    }

    fun cacheFriendship(friendship: FriendshipResponse) {
        friendship.userId?.let { friendships[it] = friendship }
    }

    suspend fun fetchFriends(forceRefresh: Boolean, sortByName: Boolean) {
        // The network is used only when a refresh is forced or nothing is loaded yet. Otherwise
        // the list is re-sorted locally.
        if (forceRefresh || friends.value.isEmpty()) {
            withContext(Dispatchers.IO) {
                fetchTotals(forceRefresh, totalsStore)
            }
            var list = withContext(Dispatchers.IO) {
                getFriends(sortByName, remote)
            }
            // When the list is empty and no refresh is forced, the page is appended to an empty
            // list, which gives the same list as a replace.
            updateFriends(list, forceRefresh)
        } else if (sortByName) {
            val newState = friends.value.sortedWith { friend, anotherFriend ->
                compareText(friend.displayName, anotherFriend.displayName)
            }
            friends.emit(newState)
        } else {
            // The arguments are swapped, so the list is sorted by updatedAt in descending order.
            val newState = friends.value.sortedWith { friend, anotherFriend ->
                compareText(anotherFriend.updatedAt, friend.updatedAt)
            }
            friends.emit(newState)
        }

    }

    suspend fun fetchMoreFriends() {
        // The local copy of the cursor shadows the field and cannot be null in the rest of the
        // method.
        val nextBatch = nextBatch ?: return
        val friends = withContext(Dispatchers.IO) {
            requestMoreFriends(remote, nextBatch)
        }
        // Passing false appends the new page after the friends already loaded.
        updateFriends(friends, false)
    }

    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        friends.value = emptyList()
        nextBatch = null
        friendships.clear()
    }

    private suspend fun fetchTotals(force: Boolean, store: FriendRequestAndFriendTotalsStore) = store.fetchTotals(force)

    private suspend fun getFriends(sortByName: Boolean, source: FriendsRemoteSource) = source.getFriends(sortByName)

    private suspend fun requestMoreFriends(source: FriendsRemoteSource, cursor: String) = source.getMoreFriends(cursor)

    /** A refresh replaces the list; otherwise the page is appended. The page's cursor is kept. */
    private suspend fun updateFriends(page: FriendsListModel, replace: Boolean) {
        nextBatch = page.nextBatch
        friends.emit(if (replace) page.items else friends.value + page.items)
    }

    /**
     * Returns a negative number when first sorts before second, zero when they are equal, and a
     * positive number otherwise.
     */
    private fun <T : Comparable<T>> compareText(first: T, second: T) = first.compareTo(second)
}
