/*
 * Runs a friend search for a query on the IO dispatcher. It requires a response body and converts
 * that body into a friends page.
 */
package app.remote

import app.context.requireBody
import friends.FriendsListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FriendsRemoteSource.getMoreFriends(query: String): FriendsListModel =
    withContext(Dispatchers.IO) {
        val response = service.searchFriends(query).requireBody()
        response.toFriendsPage()
    }
