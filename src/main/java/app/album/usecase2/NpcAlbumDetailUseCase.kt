/*
 * Loads an NPC album by id through the getNpcAlbumDetail extension on the remote source and
 * returns it as a Result. Caught exceptions become a ConnectionFailure when isNetworkError holds,
 * or a GeneralFailure otherwise.
 */
package app.album.usecase2

import app.ui.isNetworkError
import app.remote.NpcAlbumRemoteSource
import app.remote.getNpcAlbumDetail
import java.util.UUID
import livedata.Result
import albummodel.NpcAlbum

class NpcAlbumDetailUseCase(
    private val npcAlbumRepository: NpcAlbumRemoteSource
) {
    suspend operator fun invoke(albumId: UUID): Result<NpcAlbum> {
        return try {
            val npcAlbum = npcAlbumRepository.getNpcAlbumDetail(albumId)
            Result.Success(npcAlbum)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
