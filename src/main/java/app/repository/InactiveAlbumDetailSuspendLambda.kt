/*
 * Fetches an inactive album's detail by id from the local source and returns the response after
 * AppUtils.unwrapResponse.
 */
package app.repository

import app.context.AppUtils
import java.util.UUID

internal class InactiveAlbumDetailSuspendLambda(
    private val remoteSource: AlbumDetailRemoteSource,
    private val albumId: UUID
) {
    suspend operator fun invoke() = AppUtils.unwrapResponse(
        remoteSource.localSource.getInactiveAlbumDetail(albumId)
    )
}
