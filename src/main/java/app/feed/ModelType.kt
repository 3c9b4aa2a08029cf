package app.feed

/**
 * Maps a raw item type from the server to one of [FeedTypes.feedTypes]: the build and decorate
 * variants of a challenge or competition share one name. Any other unknown type gives null.
 */
fun String.toModelType(): String? = when {
    endsWith("Challenge", ignoreCase = true) -> "Challenge"
    endsWith("Competition", ignoreCase = true) -> "Competition"
    else -> FeedTypes.feedTypes.firstOrNull { it.equals(this, ignoreCase = true) }
}
