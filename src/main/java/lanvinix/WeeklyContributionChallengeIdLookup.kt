/*
 * Loads a challenge's tags on the IO dispatcher and returns the first tag that parses as a UUID.
 * It returns null when the weekly contribution tag is missing or no tags come back.
 */
package lanvinix

import java.util.UUID
import leaf.campaign.response.GetSystemTagsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val WEEKLY_CONTRIBUTION_TAG = "leafweeklycontribution"

suspend fun LeafUseCase.weeklyContributionChallengeIdLookup(challengeId: UUID): UUID? = withContext(Dispatchers.IO) {
    GetSystemTagsCoroutine(repository, challengeId)()
}?.let { tags ->
    // Only a tag list carrying the weekly contribution tag holds a challenge id
    when (WEEKLY_CONTRIBUTION_TAG) {
        in tags -> {
            tags.firstNotNullOfOrNull { it.parseUuid() }
        }

        else -> null
    }
}

/**
 * Tries the string as it is, then trimmed, and returns null instead of throwing.
 */
fun String.parseUuid(): UUID? {
    try {
        return UUID.fromString(this)
    } catch (e: IllegalArgumentException) {
        try {
            return UUID.fromString(this.trim())
        } catch (e2: IllegalArgumentException) {
            return null
        }
    }
}
