package events

/**
 * The kind of challenge a [GlobalEvent.ChallengeCompleted] reports.
 */
enum class ChallengeType {
    Quiz
}
