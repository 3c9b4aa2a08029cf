/*
 * Plays short sound effects through a SoundPool built in init with at most two simultaneous
 * streams and media usage. The playX methods pick a Sound and hand it to the inherited play(),
 * which checks the user's sound preference and then loads or plays the sample. A sound's first
 * request only starts loading it and is silent; later requests play the cached sample. The
 * transition sound switches to a Christmas chime while the app configuration reports Christmas as
 * enabled.
 */
package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.oblanex.isChristmasEnabled
import app.profile.settings.UserPreferences
import app.sdk.config.ConfigSource
import com.alnolin.common.legolife.R

/**
 * Plays app sound effects if they are enabled by the user preferences.
 */
class SoundEffectPlayer(
    val context: Context,
    userPreferences: UserPreferences,
    val appConfiguration: ConfigSource
) : SoundPlayerBase(userPreferences) {

    /**
     * Assigned once in init; SoundPlayerBase.play reaches it by casting to this class, so it must
     * exist before any play call.
     */
    val soundPool: SoundPool

    init {
        val soundPoolBuilder = SoundPool.Builder()
        // At most two effects can sound at the same time.
        soundPoolBuilder.setMaxStreams(2)
        val attributeBuilder = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
        soundPoolBuilder.setAudioAttributes(attributeBuilder.build())
        soundPool = soundPoolBuilder.build()
        // The listener is registered before any load can start, because loads happen only inside
        // play(), after construction.
        soundPool.setOnLoadCompleteListener(SoundLoadCompleteListener(this))
    }

    fun playClickSound() {
        play(Sound.POST_CLICK, context)
    }

    fun playSwoosh() {
        play(Sound.OBJECT_SWOOSH, context)
    }

    fun playTransition() {
        // The flag is read on every call, so a configuration change takes effect at the next
        // transition.
        val isChristmasEnabled = appConfiguration.isChristmasEnabled()
        if (isChristmasEnabled) {
            play(Sound.CHRISTMAS_MAGIC_CHIME, context)
        } else {
            play(Sound.POST_TRANSITION, context)
        }
    }

    /**
     * Each entry wraps a raw resource id, and the entry itself is the key under which its loaded
     * sample ID is cached.
     */
    enum class Sound(val rawResId: Int) {
        FEED_INTRO(R.raw.feed_intro),
        HEART_BOUNCE_SOUND(R.raw.heart_bounce_sound),
        HEART_EXPLODING_HEARTS_SOUND(R.raw.heart_exploding_hearts_sound),
        HEART_EXPLODING_EMOJIS_SOUND(R.raw.heart_exploding_emojis_sound),
        ADD_COMMENT(R.raw.add_comment),

        POST_TRANSITION(R.raw.post_transition),

        POST_CLICK(R.raw.post_click),

        FOLLOW_BTN_CLICK(R.raw.follow_btn_click),
        ADD_STICKER_CLICK(R.raw.add_sticker_click),
        STICKER_PICKED(R.raw.sticker_picked),
        STICKER_PLACE_STICKER(R.raw.sticker_place_sticker),

        OBJECT_SWOOSH(R.raw.object_swoosh),
        FART_SOUND(R.raw.fart_sound),

        CHEERS(R.raw.onboarding_celebration_cheers),
        FIREWORKS(R.raw.onboarding_celebration_fireworks),

        BRICK_FALLING(R.raw.bricks_falling_sound),
        FAST_SCROLL_FORWARD(R.raw.fast_scroll_forward),
        FAST_SCROLL_BACKWARD(R.raw.fast_scroll_backward),

        HALLOWEEN_LIKE(R.raw.halloween_1),
        HALLOWEEN_DISLIKE(R.raw.halloween_14),

        CHRISTMAS_SLEIGH_BELLS(R.raw.christmas_sleigh_bells),
        CHRISTMAS_MAGIC_CHIME(R.raw.christmas_magic_chime)
    }
}
