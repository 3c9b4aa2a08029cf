package app.remote

import app.avatar.AvatarService
import app.friends.api.FriendsApi

/**
 * Friend request calls: the friends API and the avatar service that builds request avatars.
 * AppComponent builds it for FriendRequestRepository.
 */
class FriendRequestsRemoteSource(
    val service: FriendsApi,
    val avatarService: AvatarService
)

typealias FriendRequestRemoteSource = FriendRequestsRemoteSource
