package initializers

import particles.Particle
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Launches each particle at a speed between [minSpeed] and [maxSpeed] (px per ms), in a direction
 * between [minAngle] and [maxAngle] degrees (0 is right, 90 is down).
 */
class RotationInitializer(
    private val minSpeed: Float,
    private val maxSpeed: Float,
    private val minAngle: Int,
    private val maxAngle: Int
) : ParticleInitializer {
    override fun initParticle(particle: Particle, random: Random) {
        val speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed)
        val angle = Math.toRadians((minAngle + random.nextFloat() * (maxAngle - minAngle)).toDouble())
        particle.speedX = (speed * cos(angle)).toFloat()
        particle.speedY = (speed * sin(angle)).toFloat()
    }
}
