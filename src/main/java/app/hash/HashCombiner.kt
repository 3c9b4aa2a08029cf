package app.hash

import app.repository.ReelQueryMode

/**
 * Turns a reel query mode into the feed query the reels endpoint takes.
 */
object HashCombiner {
    fun hash(mode: ReelQueryMode): String = mode.query
}
