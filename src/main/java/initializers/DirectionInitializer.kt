package initializers

import particles.Particle
import kotlin.random.Random

/** Turns each particle to a random angle, so the copies do not all face the same way. */
class DirectionInitializer : ParticleInitializer {
    override fun initParticle(particle: Particle, random: Random) {
        particle.rotation = random.nextFloat() * 360f
    }
}
