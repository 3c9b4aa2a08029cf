package media

import app.profile.settings.UserPreferences
import livedata.Result
import java.util.UUID

/**
 * The position a video was left at, in milliseconds; 0 for a video never stopped part-way.
 */
data class VideoProgress(val position: Long)

/**
 * Reads the stored resume position of a video.
 */
class VideoSource(private val userPreferences: UserPreferences) {

    fun get(videoId: UUID): Result<VideoProgress> = try {
        Result.Success(VideoProgress(userPreferences.preferences.getLong(progressKey(videoId), 0L)))
    } catch (e: ClassCastException) {
        Result.Failure.GeneralFailure(e)
    }
}

internal fun progressKey(videoId: UUID) = "video_progress_$videoId"
