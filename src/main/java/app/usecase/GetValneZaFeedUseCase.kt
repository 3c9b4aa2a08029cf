/*
 * Loads a profile's feed items through getValneZaFeed and returns the list in Success, or a
 * connection or general failure when the call throws.
 */
package app.usecase

import app.contentfeed.model.FeedItem
import app.repository.AlbumRemoteSourceHolder
import app.ui.isNetworkError
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class GetValneZaFeedUseCase(
    private val valneZaFeedRepository: AlbumRemoteSourceHolder
) {

    suspend operator fun invoke(profileId: UUID): Result<List<FeedItem>> {
        return try {
            // Only the fetch runs on Dispatchers.IO; the list comes back to the caller's context.
            val result = withContext(Dispatchers.IO) {
                valneZaFeedRepository.getValneZaFeed(profileId)
            }
            Result.Success(result)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }

}
