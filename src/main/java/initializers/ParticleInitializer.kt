package initializers

import particles.Particle
import kotlin.random.Random

/** Sets a start value of each particle when the system launches it. */
interface ParticleInitializer {
    fun initParticle(particle: Particle, random: Random)
}
