/*
 * Holds the friends API and the avatar service, and converts friend list responses into pages.
 */
package app.remote

import friends.FriendsListModel
import util.AppUtils.Companion.mapToDestination
import app.errors.PlainIoException
import app.friends.FriendsListResponse
import app.friends.api.FriendsApi
import app.avatar.AvatarService

class FriendsRemoteSource(
    val service: FriendsApi,
    val avatarService: AvatarService
) {
    /**
     * Throws PlainIoException when friendsList is null and keeps nextBatch as it is. Each entry is
     * mapped with a fresh FriendAvatarMapper, and entries whose mapping throws PlainIoException
     * are left out of items.
     */
    internal fun FriendsListResponse.toFriendsPage(): FriendsListModel {
        if (friendsList == null) {
            throw PlainIoException()
        }
        return FriendsListModel(
            nextBatch = nextBatch,
            items = friendsList.mapNotNull {
                try {
                    mapToDestination(it, FriendAvatarMapper(this@FriendsRemoteSource))
                } catch (e: PlainIoException) {
                    null
                }
            }
        )
    }
}
