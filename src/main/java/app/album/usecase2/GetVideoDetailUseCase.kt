/*
 * Fetches one video's detail from the remote source and wraps it in a Result. Any caught exception
 * becomes a ConnectionFailure when isNetworkError is true, or a GeneralFailure otherwise.
 */
package app.album.usecase2

import app.ui.isNetworkError
import app.remote.VideoDetailRemoteSource
import video.VideoDetailModel
import java.util.UUID
import livedata.Result

class GetVideoDetailUseCase(
    private val videoRepository: VideoDetailRemoteSource
) {
    suspend operator fun invoke(videoId: UUID): Result<VideoDetailModel> =
        try {
            val video = videoRepository.getVideoDetail(videoId)
            Result.Success(video)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
}
