package initializers

import particles.Particle
import kotlin.random.Random

/** Gives each particle a size in px between [min] and [max]. */
class SizeInitializer(private val min: Float, private val max: Float) : ParticleInitializer {
    override fun initParticle(particle: Particle, random: Random) {
        particle.size = min + random.nextFloat() * (max - min)
    }
}
