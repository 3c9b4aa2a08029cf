/*
 * Gson response carrying the list of mentioned user ids, exposed read-only.
 */
package app.mentions

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MentionedUsersResponse(@SerializedName("MentionedUserIdList") private var mentionedUsers: List<UUID>) {
    fun getMentionedUsers(): List<UUID> = mentionedUsers
}
