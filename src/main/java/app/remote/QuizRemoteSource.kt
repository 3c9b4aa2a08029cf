/*
 * Bundles the poll detail API and config source used by getQuizDetail.
 */
package app.remote

import app.api.PollDetailApi
import app.sdk.config.ConfigSource
import javax.inject.Inject

class QuizRemoteSource @Inject constructor(
    val quizApi: PollDetailApi,
    val appConfig: ConfigSource
)
