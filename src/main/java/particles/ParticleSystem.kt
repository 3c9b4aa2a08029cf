/*
 * start adds one ParticleLayer over the activity's content view, builds every particle up front
 * with a staggered start time, and runs a linear ValueAnimator for emitTime plus duration ms. Each
 * tick hands the play time to the layer, which moves the particles, applies modifiers to the live
 * ones and redraws. The layer is removed when the animator ends. initializers are read once per
 * particle in start, while modifiers is read on every tick.
 */
package particles

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import initializers.ParticleInitializer
import modifiers.ParticleModifier
import kotlin.random.Random

/**
 * A one-shot burst of [maxParticles] copies of [drawable] drawn over the activity's content. Each
 * particle lives [duration] ms; [initializers] give each its start values and [modifiers] change it
 * as it ages.
 */
class ParticleSystem(
    private val activity: Activity,
    private val maxParticles: Int,
    private val drawable: Drawable,
    val duration: Long
) {
    /** Pixels per density-independent pixel, for speeds given in dp. */
    val scale: Float = activity.resources.displayMetrics.density
    val initializers: MutableList<ParticleInitializer> = mutableListOf()
    val modifiers: MutableList<ParticleModifier> = mutableListOf()

    /**
     * Launches the particles from the centre of [emitter], spread evenly over [emitTime] ms, and
     * removes the drawing layer once the last one has died.
     */
    fun start(emitter: View, emitTime: Int) {
        // With no content view, start returns before any particle or animator is made.
        val parent = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val emitterLocation = IntArray(2)
        val parentLocation = IntArray(2)
        emitter.getLocationInWindow(emitterLocation)
        parent.getLocationInWindow(parentLocation)
        // The centre is in the content view's coordinates. An emitter at window x 300 and 100
        // wide, over content at x 0, gives centreX 350.
        val centreX = (emitterLocation[0] - parentLocation[0] + emitter.width / 2).toFloat()
        val centreY = (emitterLocation[1] - parentLocation[1] + emitter.height / 2).toFloat()

        val random = Random.Default
        // Each particle gets its own mutated copy of the drawable, so one particle's alpha or
        // bounds leave the others alone. Without a constant state, all particles share the
        // original.
        val particles = List(maxParticles) { index ->
            Particle(drawable.constantState?.newDrawable()?.mutate() ?: drawable).also { particle ->
                particle.startX = centreX
                particle.startY = centreY
                particle.timeToLive = duration
                // With 4 particles and emitTime 1000, the start times are 0, 250, 500 and 750 ms.
                particle.startTime = if (maxParticles > 1) emitTime.toLong() * index / maxParticles else 0L
                initializers.forEach { it.initParticle(particle, random) }
            }
        }

        val layer = ParticleLayer(activity, particles)
        parent.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The animator lasts emitTime plus duration, so the last particle, launched before
        // emitTime ends, still lives out its full duration.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(emitTime + duration)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            layer.update(it.currentPlayTime, modifiers)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                parent.removeView(layer)
            }
        })
        animator.start()
    }

    private class ParticleLayer(context: Context, private val particles: List<Particle>) : View(context) {
        private var active: List<Particle> = emptyList()

        fun update(time: Long, modifiers: List<ParticleModifier>) {
            // A particle whose start time is still ahead has a negative elapsed, and one past
            // timeToLive fails update, so neither is modified or drawn.
            active = particles.filter { particle ->
                val elapsed = time - particle.startTime
                particle.update(elapsed).also { alive ->
                    if (alive) modifiers.forEach { it.apply(particle, elapsed) }
                }
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            active.forEach { it.draw(canvas) }
        }
    }
}
