/*
 * Builds and starts the reaction effects. Each burst method loads a drawable, creates a
 * ParticleSystem, adds initializers that set each particle's rotation, speed and size, adds
 * modifiers that change scale or alpha over its life, and then starts it from the view. The fade
 * helper chains two alpha animators on an ImageView and posts a separate delayed callback. The
 * state-specific action classes call these methods.
 */
package app.effects

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import initializers.DirectionInitializer
import initializers.RotationInitializer
import initializers.SizeInitializer
import initializers.VelocityInitializer
import modifiers.AlphaModifier
import modifiers.ScaleModifier
import particles.ParticleSystem

object ReactionAnimations {

    fun playSmallBurst(activity: Activity, iconRes: Int, view: android.view.View) {
        // A missing drawable for iconRes throws IllegalArgumentException before any particle
        // system is created.
        val drawable = ResourcesCompat.getDrawable(activity.resources, iconRes, null)
            ?: throw IllegalArgumentException("Drawable shouldn't be null")

        val system = ParticleSystem(activity, PARTICLE_COUNT_SMALL, drawable, PARTICLE_DURATION_SMALL)

        val scale = system.scale
        // Rotation and velocity bounds are multiplied by system.scale, while the size bounds below
        // are used as given.
        system.initializers.add(RotationInitializer(0f * scale, 0.6f * scale, 300, 600))
        system.initializers.add(VelocityInitializer(0.0001f * scale, 0.0005f * scale))
        // Both bounds are 35 * 3 = 105, so every small-burst particle starts at the same size.
        system.initializers.add(SizeInitializer(35f * 3f, 35f * 3f))

        val modifier = ScaleModifier()
        system.modifiers.add(modifier)
        // The fade covers only the last 300 ms of life: with a 1000 ms duration, alpha goes from
        // 255 to 0 between 700 and 1000 ms.
        system.modifiers.add(
            AlphaModifier(
                255, 0, system.duration - 300, system.duration,
                LinearInterpolator()
            )
        )

        system.start(view, PARTICLE_DELAY_SMALL)
    }

    fun playLargeBurst(activity: Activity, iconRes: Int, view: android.view.View) {
        val drawable = ResourcesCompat.getDrawable(activity.resources, iconRes, null)
            ?: throw IllegalArgumentException("Drawable shouldn't be null")

        val system = ParticleSystem(activity, PARTICLE_COUNT_LARGE, drawable, PARTICLE_DURATION_LARGE)
        // Fades particles in from 0 to 255 alpha over their first 100 ms.
        system.modifiers.add(AlphaModifier(0, 255, 0, 100, LinearInterpolator()))

        val scale = system.scale
        system.initializers.add(RotationInitializer(0f * scale, 0.1f * scale, 0, 360))
        system.initializers.add(VelocityInitializer(0.0001f * scale, 0.00015f * scale))
        system.initializers.add(SizeInitializer(100f, 140f))
        system.initializers.add(DirectionInitializer())
        // Fades them out over the last 400 ms: with an 800 ms duration, that is from 400 to 800
        // ms, leaving full alpha from 100 to 400 ms.
        system.modifiers.add(
            AlphaModifier(
                255, 0, system.duration - 400, system.duration,
                LinearInterpolator()
            )
        )

        system.start(view, PARTICLE_DELAY_LARGE)
    }

    // Fades the view in, hides it right after, and runs the callback after a short delay.
    fun fadeInThenCallback(
        view: ImageView,
        callback: () -> Unit,
        onEnd: () -> Unit
    ) {
        // 4 * 40 gives a 160 ms fade-in.
        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            .setDuration(4 * ANIMATION_DURATION)
        // onEnd runs when the fade-in finishes, before the hide step sets alpha back to 0.
        fadeIn.addListener(CallbackEndListener(onEnd))

        // A zero-duration animator, so the view becomes transparent at once.
        val hide = ObjectAnimator.ofFloat(view, View.ALPHA, 0f).setDuration(0)
        val set = AnimatorSet()
        // The AnimatorSet starts hide only after fadeIn has ended.
        set.play(fadeIn).before(hide)
        set.start()

        val r = Runnable { callback() }
        // The callback is not tied to the animators: it runs about 40 ms after start, roughly a
        // quarter of the way through the 160 ms fade.
        view.postDelayed(r, ANIMATION_DURATION)
    }

    private const val ANIMATION_DURATION = 40L
    private const val PARTICLE_COUNT_SMALL = 30
    private const val PARTICLE_DURATION_SMALL = 1000L
    private const val PARTICLE_DELAY_SMALL = 1000
    private const val PARTICLE_COUNT_LARGE = 80
    private const val PARTICLE_DURATION_LARGE = 800L
    private const val PARTICLE_DELAY_LARGE = 600
}
