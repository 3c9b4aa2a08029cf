/*
 * Loads premoderated comment entries from the API for the configured market and exposes them as a
 * read-only state flow. Entries missing text or identifier are dropped, and exceptions become
 * connection or general failure results.
 */
package app.comments2

import app.comments3.StringPair
import app.context.unwrapResponse
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import livedata.Result
import livedata.Result.Failure.ConnectionFailure
import livedata.Result.Failure.GeneralFailure
import livedata.Result.Success

public class PremoderatedCommentsRepository(
    val remoteSource: PremoderatedCommentsRemoteSource,
) {
    private val _premoderatedComments: MutableStateFlow<List<StringPair>> = MutableStateFlow(emptyList())
    public val comments: StateFlow<List<StringPair>> = _premoderatedComments

    public suspend fun fetchPremoderatedComments(): Result<Unit> {
        return try {
            // Fetches only while the list is empty, so later calls succeed without a request; an
            // empty server result keeps later calls fetching.
            if (_premoderatedComments.value.isEmpty()) {
                withContext(Dispatchers.IO) {
                    remoteSource.api.getPremoderatedComments(remoteSource.appConfiguration.getMarket()).unwrapResponse().mapNotNull {
                        // Each kept entry becomes StringPair(text, identifier), in that order.
                        it.text?.let { text ->
                            it.identifier?.let { identifier ->
                                StringPair(text, identifier)
                            }
                        }
                    }
                }.let {
                    _premoderatedComments.emit(it)
                }
            }
            Success(Unit)
        } catch (e: Exception) {
            when {
                e.isNetworkError() -> ConnectionFailure(e)
                else -> GeneralFailure(e)
            }
        }
    }
}
