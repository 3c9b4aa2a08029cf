package app.repository

import app.context.AppUtils
import java.io.IOException
import java.util.NoSuchElementException

/**
 * The Coroutine instance to encapsulate retrieving the brick count score.
 * Gets a list of all scores, then stores the value of the brick count score in the [ScoreRepository].
 */
internal class FetchScoresCoroutine(private val scoreRepository: ScoreRepository) {
    suspend operator fun invoke() {
        try {
            // The first BrickCount score wins. Without one, the caught NoSuchElementException
            // leaves scoreState at its previous value.
            scoreRepository.scoreSource.getScores().let(AppUtils::unwrapResponse).scores
                .first { s -> s.type == "BrickCount" }
                .let { s -> scoreRepository.scoreState.value = s.value }
        } catch (e: NoSuchElementException) {
            // no brick count score in the response
        }
        catch (e: IOException) {
            // A failed request also leaves scoreState unchanged. Exceptions other than these two
            // propagate.
            e.message
            // Thrown where the request fails and no score can be returned from the call
        }
    }
}
