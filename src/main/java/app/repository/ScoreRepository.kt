/*
 * Holds a running score in a state flow that callers add to, and fetches scores on the IO
 * dispatcher each time the user flow emits.
 */
package app.repository

import app.api.ProductRegistrationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import user.UserRepository

class ScoreRepository(userRepository: UserRepository, internal val scoreSource: ProductRegistrationApi) {
    internal val scoreState = MutableStateFlow(0)

    fun addScore(score: Int) {
        scoreState.value += score
    }

    private suspend fun fetchScores() = FetchScoresCoroutine(this)()

    init {
        // Collection starts as soon as the repository is constructed, in its own scope on the IO
        // dispatcher.
        userRepository.userFlow.onEach { user ->
            withContext(Dispatchers.IO) {
                fetchScores()
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }
}
