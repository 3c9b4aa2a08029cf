/*
 * Fades a particle's alpha through an interpolator between two times. Before the start, alpha is
 * left unchanged. After the end, it is pinned to the final value.
 */
package modifiers

import android.view.animation.Interpolator
import particles.Particle

/** Moves the alpha from [initialValue] to [finalValue] between [startTime] and [endTime] ms. */
class AlphaModifier(
    private val initialValue: Int,
    private val finalValue: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val interpolator: Interpolator
) : ParticleModifier {
    override fun apply(particle: Particle, elapsed: Long) {
        if (elapsed < startTime) return
        if (elapsed > endTime) {
            particle.alpha = finalValue
            return
        }
        // Division by zero is avoided by coerceAtLeast(1). For example, start 0, end 1000 and
        // elapsed 250 give 0.25 before interpolation.
        val fraction = interpolator.getInterpolation((elapsed - startTime).toFloat() / (endTime - startTime).coerceAtLeast(1))
        particle.alpha = (initialValue + (finalValue - initialValue) * fraction).toInt()
    }
}
