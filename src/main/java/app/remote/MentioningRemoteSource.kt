/*
 * Wraps MentioningApi calls that read, remove and set the users mentioned on an item. Each call
 * either unwraps its response into a value or only checks it for failure. Both setters build a
 * MentionedUsersRequest from string ids that must parse as UUIDs.
 */
package app.remote

import app.api.MentioningApi
import app.context.AppUtils
import app.context.checkResponse
import app.context.unwrapResponse
import app.mentions.MentionedUsersRequest
import app.mentions.MentionedUsersResponse
import java.util.UUID
import javax.inject.Inject

class MentioningRemoteSource @Inject constructor(internal val api: MentioningApi) {

    /**
     * Unwraps the response as MentionedUsersResponse and returns its list of user ids.
     */
    suspend fun getMentionedUsers(editorialId: UUID): List<UUID> {
        return api.getMentionedUsers(editorialId).unwrapResponse<MentionedUsersResponse>().getMentionedUsers()
    }

    /**
     * The response is only checked, and nothing is returned to the caller.
     */
    suspend fun removeMention(mentionId: UUID) {
        api.removeMention(mentionId).checkResponse()
    }

    suspend fun updateAlbumItem(
        friendId: UUID,
        friendName: String,
        mentionedUsers: ArrayList<String>
    ) {
        // Each string in mentionedUsers must be a valid UUID. Otherwise UUID.fromString throws
        // IllegalArgumentException before any request is sent.
        api.setMentionedUsers(MentionedUsersRequest(friendName, friendId, mentionedUsers.map(UUID::fromString))).run {
            AppUtils.checkResponse(this)
        }
    }

    suspend fun setMentionedUsers(
        listOfNpcAlbum: List<String>,
        imageIdentifier: UUID
    ) {
        // Sends the fixed name "Album" with imageIdentifier as the request id. The listOfNpcAlbum
        // strings are parsed as UUIDs, as in updateAlbumItem.
        api.setMentionedUsers(MentionedUsersRequest("Album", imageIdentifier, listOfNpcAlbum.map(UUID::fromString))).run {
            AppUtils.checkResponse(this)
        }
    }

    /** Attaches existing items to an album: the "Album" request of setMentionedUsers. */
    suspend fun addToAlbum(itemIds: List<UUID>, albumId: UUID) =
        setMentionedUsers(itemIds.map(UUID::toString), albumId)
}

/** The name the album use cases and MentioningRepository give this source (AppComponent builds it once). */
typealias AlbumRemoteSource = MentioningRemoteSource
