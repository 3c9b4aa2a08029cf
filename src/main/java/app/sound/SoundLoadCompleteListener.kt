package app.sound

import android.media.SoundPool

/**
 * Plays a sound as soon as SoundPool has loaded it, so the first play call of a sound, which only
 * loads it, is still heard. A failed load (status other than 0) plays nothing.
 */
class SoundLoadCompleteListener(private val player: SoundEffectPlayer) : SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status == 0) {
            player.soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f)
        }
    }
}
