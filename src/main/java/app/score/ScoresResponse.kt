package app.score

/**
 * The user's scores; FetchScoresCoroutine keeps the value of the "BrickCount" one.
 */
data class ScoresResponse(val scores: List<Score>) {

    data class Score(val type: String?, val value: Int)
}
