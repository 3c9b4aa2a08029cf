package app.remote

import app.context.AppUtils
import app.mentions.MentionedUsersRequest
import app.network.MentioningApi
import java.util.UUID
import javax.inject.Inject

class MentioningRemoteSource @Inject constructor(private val albumApi: MentioningApi) {

    /**
     * Uses the same endpoint as setMentionedUsers, with the friend name as the label and the
     * friend id as the id.
     */
    suspend fun updateAlbumItem(
        friendId: UUID,
        friendName: String,
        mentionedUsers: ArrayList<String>
    ) {
        albumApi.setMentionedUsers(MentionedUsersRequest(friendName, friendId, mentionedUsers)).run {
            AppUtils.checkResponse(this)
        }
    }

    suspend fun setMentionedUsers(
        listOfNpcAlbum: List<String>,
        imageIdentifier: UUID
    ) {
        // The fixed label "Album" stands where a friend name would go, and the image identifier is
        // used as the id.
        albumApi.setMentionedUsers(MentionedUsersRequest("Album", imageIdentifier, listOfNpcAlbum)).run {
            AppUtils.checkResponse(this)
        }
    }
}
