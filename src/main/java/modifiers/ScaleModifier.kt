package modifiers

import particles.Particle

/** Grows each particle from nothing to full size over the first part of its life. */
class ScaleModifier(private val growTime: Long = 200L) : ParticleModifier {
    override fun apply(particle: Particle, elapsed: Long) {
        particle.scale = (elapsed.toFloat() / growTime).coerceAtMost(1f)
    }
}
