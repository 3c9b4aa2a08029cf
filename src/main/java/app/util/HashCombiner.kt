package app.util

/**
 * Builds per-user preference keys: the parts joined in order, so (uuid, "LAST_ACHIEVEMENT_TIMESTAMP")
 * gives the same key that RewardsRepository writes back.
 */
object HashCombiner {
    fun combine(first: String, second: String): String = first + second
}
