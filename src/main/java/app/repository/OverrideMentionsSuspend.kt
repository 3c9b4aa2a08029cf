/*
 * Sends the new mention list to the API, then replaces that user's entry in the local map; a user
 * missing from the map is not added.
 */
package app.repository

import java.util.UUID

internal suspend fun MentioningRepository.overrideExistingMentions(
    user: UUID,
    mentions: List<UUID>
) {
    api.setMentionedUsers(mentions.map { it.toString() }, user)

    val oldMentionsByUser = mentionsByUser.value.mapValues { (mentioningUser, mentionedIds) ->
        if (mentioningUser == user) mentions else mentionedIds
    }
    mentionsByUser.value = oldMentionsByUser
}
