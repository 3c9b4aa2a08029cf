package particles

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * One drawn particle: where it starts, how it moves and how it looks at the current moment.
 * Initializers set the starting values, modifiers change scale and alpha as it ages.
 */
class Particle(private val drawable: Drawable) {
    var startX = 0f
    var startY = 0f
    var x = 0f
    var y = 0f
    var size = drawable.intrinsicWidth.coerceAtLeast(1).toFloat()
    var scale = 1f
    var alpha = 255
    var rotation = 0f
    var rotationSpeed = 0f
    var speedX = 0f
    var speedY = 0f
    var accelerationX = 0f
    var accelerationY = 0f
    var startTime = 0L
    var timeToLive = 0L
    private var lastElapsed = 0L

    /**
     * Moves the particle to where it is [elapsed] ms after it was launched. Returns false once its
     * time is up.
     */
    fun update(elapsed: Long): Boolean {
        if (elapsed < 0 || elapsed > timeToLive) return false
        val t = elapsed.toFloat()
        x = startX + speedX * t + accelerationX * t * t
        y = startY + speedY * t + accelerationY * t * t
        if (elapsed < lastElapsed) lastElapsed = 0L
        rotation += rotationSpeed * (elapsed - lastElapsed)
        lastElapsed = elapsed
        return true
    }

    fun draw(canvas: Canvas) {
        val half = (size * scale / 2f).toInt()
        canvas.save()
        canvas.rotate(rotation, x, y)
        drawable.setBounds(x.toInt() - half, y.toInt() - half, x.toInt() + half, y.toInt() + half)
        drawable.alpha = alpha
        drawable.draw(canvas)
        canvas.restore()
    }
}
