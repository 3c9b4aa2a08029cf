package app.mentions

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

data class MentionedUsersResponse(@b_2("MentionedUserIdList") private var mentionedUsers: List<UUID>) {
    /**
     * Returns the held list itself, not a copy.
     */
    fun getMentionedUsers(): List<UUID> = mentionedUsers
}
