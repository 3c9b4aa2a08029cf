package polls

import java.util.UUID

/**
 * The answers of a poll with their percentages; answerId is the user's own answer, null while the
 * user has not answered, and retired marks a poll that takes no more answers.
 */
data class PollAnswers(
    val pollAnswers: List<PollAnswer>,
    val answerId: UUID?,
    val retired: Boolean
)
