/*
 * Requests a poll's detail and its answers at the same time for the configured market, then passes
 * both to combine once each has finished.
 */
package app.repository

import app.sdk.config.market
import app.poll.PollAnswerResponse
import app.poll.PollDetailResponse
import feed3.toPollModel
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.context.unwrapResponse

suspend fun AppConfigRepository.getPollDetail(pollId: UUID) = coroutineScope {

    val detailData = async {
        pollDetailApi.getPollDetail(pollId, appConfiguration.market)
            .unwrapResponse<PollDetailResponse>()
    }
    val answers = async {
        pollAnswerApi.getPollAnswers(pollId, appConfiguration.market)
            .unwrapResponse<PollAnswerResponse>()
            .toPollModel()
    }

    // If either request fails, coroutineScope cancels the other and rethrows to the caller.
    combine(detailData.await(), answers.await())

}
