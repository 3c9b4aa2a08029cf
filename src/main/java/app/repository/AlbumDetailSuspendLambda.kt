/*
 * Fetches an album's detail by id from the remote source and returns the response after
 * AppUtils.unwrapResponse.
 */
package app.repository

import app.context.AppUtils
import java.util.UUID

internal class AlbumDetailSuspendLambda(
    private val remoteSource: AlbumDetailRemoteSource,
    private val albumId: UUID
) {
    suspend operator fun invoke() = AppUtils.unwrapResponse(
        remoteSource.remoteSource.getAlbumDetail(albumId)
    )
}
