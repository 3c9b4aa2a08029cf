package app.repository

/**
 * The orders the reels feed is asked for in turn, one per fetch, with the query each one sends.
 */
enum class ReelQueryMode(val query: String) {
    NEWEST("newest"),
    POPULAR("popular"),
    POPULAR_NATIONALLY("popularNationally"),
    POPULAR_LATEN("popularLaten"),
    POPULAR_REGIONALLY("popularRegionally"),
    OLDEST("oldest")
}
