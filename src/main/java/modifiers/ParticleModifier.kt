package modifiers

import particles.Particle

/** Changes a particle as it ages; [elapsed] is ms since it was launched. */
interface ParticleModifier {
    fun apply(particle: Particle, elapsed: Long)
}
