package app.remote

import friends.FriendsListModel
import app.friends.mapToDestination
import app.errors.PlainIoException
import app.friends.FriendsListResponse
import app.friends.api.FriendsApi
import app.avatar.AvatarService

class FriendsRemoteSource(
    val service: FriendsApi,
    val avatarService: AvatarService
) {
    /**
     * A missing friends list fails the whole page, while a single friend that fails to map is only
     * skipped.
     */
    internal fun FriendsListResponse.toFriendsPage(): FriendsListModel {
        if (friends == null) {
            throw PlainIoException()
        }
        return FriendsListModel(
            nextPage = nextPage,
            friends = friends.mapNotNull {
                try {
                    // The qualified this is needed because a plain this here refers to the
                    // response.
                    it.mapToDestination(FriendAvatarMapper(this@FriendsRemoteSource))
                } catch (e: PlainIoException) {
                    null
                }
            }
        )
    }
}
