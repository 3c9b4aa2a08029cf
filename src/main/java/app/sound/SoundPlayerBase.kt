/*
 * Gates every effect on a boolean preference and caches SoundPool sample IDs per Sound. A sound is
 * loaded on its first request and played on later ones. play only works when this object is a
 * SoundEffectPlayer, because it casts to reach the pool.
 */
package app.sound

import android.content.Context
import app.profile.settings.UserPreferences
import java.util.HashMap

abstract class SoundPlayerBase(val userPreferenceManager: UserPreferences) {

    val loadedSounds = HashMap<SoundEffectPlayer.Sound, Int>()

    fun play(sound: SoundEffectPlayer.Sound, context: Context) {
        // A missing key reads as true, so sound stays on unless the user has turned it off.
        val soundPreference = userPreferenceManager.preferences.getBoolean("checkbox_sound_preference", true)

        if (soundPreference) {
            val assetId = loadedSounds[sound]

            if (assetId != null) {
                (this as SoundEffectPlayer).soundPool.play(assetId, 1.0f, 1.0f, 0, 0, 1.0f)
            } else {
                // Nothing plays on this call, since the request only starts loading. The returned
                // ID is cached at once, so the next request for this sound takes the play branch.
                loadedSounds[sound] = (this as SoundEffectPlayer).soundPool.load(context, sound.rawResId, 0)
            }
        }
    }
}
