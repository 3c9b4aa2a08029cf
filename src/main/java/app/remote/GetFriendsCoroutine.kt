package app.remote

suspend fun FriendsRemoteSource.getFriends(incoming: Boolean) =
    toFriendsPage(
        service.getAcceptedFriends(
            status = if (incoming) {
                // incoming selects pending requests the caller did not originate; otherwise
                // accepted friends.
                GetFriendsRequest.STATUS_PENDING_NOT_ORIGINATOR
            } else {
                GetFriendsRequest.STATUS_ACCEPTED
            },
            batch = null,
            count = 30
        ).unwrapResponse()
    )
