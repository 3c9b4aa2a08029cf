package app.remote

import app.context.unwrapResponse

/**
 * The first page of accepted friends (30), sorted by name or by last update; friends that fail
 * to map are dropped from the page.
 */
suspend fun FriendsRemoteSource.getFriends(sortByName: Boolean) =
    service.getAcceptedFriends(
        sort = if (sortByName) "DisplayName" else "Updated",
        offset = "0",
        pageSize = 30
    ).unwrapResponse().toFriendsPage()
