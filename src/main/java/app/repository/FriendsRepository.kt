package app.repository

import android.content.Context
import friends.Friend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsRepository(context: Context, destination: Route?) {

    private var totalsStore = TotalsStore(
        context, USER_TOTALS_FILE
    )

    var friends = ObservableValue<List<Friend>>(emptyList<Friend>())
    private var nextBatch: String? = null
    private var remote = remoteSource(context, destination, socialApi::getFriends)

    suspend fun getFriendshipById(name: DisplayName?): Friendship? {
        val list = getFriendsList(name)
        // A null list gives a null friendship rather than an error.
        if (list == null) {
            return null
        } else {
            return findFriendshipFromList(list)
        }
    }

    suspend fun fetchFriends(forceRefresh: Boolean, sortByName: Boolean) {
        // Only a forced refresh or an empty cache hits the network; otherwise the cached list is
        // re-sorted locally without a request.
        if (forceRefresh || friends.value.isEmpty()) {
            withContext(Dispatchers.IO) {
                // Totals are fetched before the list, one after the other, each on the IO
                // dispatcher.
                fetchTotals(forceRefresh, totalsStore)
            }
            var list = withContext(Dispatchers.IO) {
                getFriends(sortByName, remote)
            }
            updateFriends(list, forceRefresh)
        } else if (sortByName) {
            val newState = friends.value.sortedWith { friend, anotherFriend ->
                compareText(friend.displayName, anotherFriend.displayName)
            }
            friends.emit(newState)
        } else {
            // The arguments are swapped, so updatedAt text sorts in descending order.
            val newState = friends.value.sortedWith { friend, anotherFriend ->
                compareText(anotherFriend.updatedAt, friend.updatedAt)
            }
            friends.emit(newState)
        }

    }

    suspend fun fetchMoreFriends() {
        // A null cursor means there is no further page, so no request is made.
        val nextBatch = nextBatch ?: return
        val friends = withContext(Dispatchers.IO) {
            requestMoreFriends(remote, nextBatch)
        }
        updateFriends(friends, false)
    }



}
