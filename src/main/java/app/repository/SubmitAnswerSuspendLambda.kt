/*
 * Submits an answer for a poll question while fetching that poll's details, both for the
 * configured market, and combines the two replies into one poll through
 * AppConfigRepository.mapToConfig.
 */
package app.repository

import app.poll2.PollsAnswerRequest
import feed3.toPollModel
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.context.unwrapResponse
import model.PollDetail as Poll

class SubmitAnswerSuspendLambda(
    private val remoteSource: AppConfigRepository,
    private val pollId: UUID,
    private val questionId: UUID
) {

    suspend operator fun invoke(): Poll? {
        return coroutineScope {
            // Both requests run concurrently inside coroutineScope; if either throws, the other is
            // cancelled and the exception propagates.
            val pollDetailDeferred = async {
                remoteSource.pollDetailInterface
                    .getPollDetail(pollId, remoteSource.appConfiguration.getMarket())
                    .unwrapResponse()
            }

            val pollModelDeferred = async {
                remoteSource.userPollAnswerApi
                    .submitAnswer(
                        PollsAnswerRequest(pollId, questionId, remoteSource.appConfiguration.getMarket())
                    )
                    .unwrapResponse()
                    .toPollModel()
            }

            // Detail is awaited first, but the answer request is already running alongside it.
            AppConfigRepository.mapToConfig(
                remoteSource,
                pollDetailDeferred.await(),
                pollModelDeferred.await()
            )
        }
    }
}
