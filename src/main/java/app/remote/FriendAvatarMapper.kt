package app.remote

import java.util.UUID

/**
 * Used as a function to resolve a friend's avatar URL from their user id.
 */
class FriendAvatarMapper(
    private val service: FriendsRemoteSource,
) : (UUID) -> String? {
    override fun invoke(userId: UUID) = service.avatarService.avatarUrl(null, userId)
}
