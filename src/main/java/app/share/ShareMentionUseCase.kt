/*
 * Updates an album item's share partners remotely and wraps the outcome in a Result, telling
 * network failures apart from others.
 */
package app.share

import app.remote.AlbumRemoteSource
import app.ui.isNetworkError
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import livedata.Result

internal class ShareMentionUseCase(private val shareRepository: AlbumRemoteSource) {
    suspend operator fun invoke(albumId: UUID, itemId: String, sharePartnerIds: ArrayList<String>) =
        try {
            shareRepository.updateAlbumItem(albumId, itemId, sharePartnerIds)
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e.isNetworkError())
                Result.Failure.ConnectionFailure(e)
            else
                Result.Failure.GeneralFailure(e)
        }
}
