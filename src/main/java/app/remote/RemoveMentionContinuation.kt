package app.remote

import java.util.UUID

/**
 * Removes one mention on the server through the mentioning source (the step that
 * RemoveOwnMentionCoroutine runs before it updates the stored mentions).
 */
suspend fun RemoveMentionContinuation(remote: MentioningRemoteSource, mentionId: UUID) =
    remote.removeMention(mentionId)
