package media

import androidx.core.content.edit
import app.profile.settings.UserPreferences
import java.util.UUID

/**
 * Stores the position a video was stopped at, so the next playback resumes there.
 */
class PlaybackSource(private val userPreferences: UserPreferences) {

    fun submit(videoId: UUID, progress: Int) {
        userPreferences.preferences.edit {
            putLong(progressKey(videoId), progress.toLong())
        }
    }
}
