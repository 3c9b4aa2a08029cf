package initializers

import particles.Particle
import kotlin.random.Random

/** Pulls each particle downwards with an acceleration between [min] and [max] (px per ms²). */
class VelocityInitializer(private val min: Float, private val max: Float) : ParticleInitializer {
    override fun initParticle(particle: Particle, random: Random) {
        particle.accelerationY = min + random.nextFloat() * (max - min)
    }
}
