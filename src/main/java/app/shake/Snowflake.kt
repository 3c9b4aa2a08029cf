/*
 * Models one snow particle for a falling-snow animation. Position, opacity, size and sway phase
 * are random at creation. Each frame it moves by a circular sway plus wind plus a push away from a
 * touch point. update must be called every frame with the current bounds; with wrap on, a flake
 * that leaves the area comes back in on the opposite side.
 */
package app.shake

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.activity.g_2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

class Snowflake(minRadius: Int, maxRadius: Int, width: Int, height: Int) {

    val paint = Paint()

    var x: Float
    var y: Float
    var radius: Float

    private var angle: Int
    var sway = 0.1f
    private var velocityX = 0f
    private var velocityY = 0f

    private var landed = false

    init {
        paint.color = Color.WHITE
        x = (Math.random() * width).toFloat()
        // The flake starts up to one full height above the top, so the flakes come into view at
        // staggered times.
        y = -(Math.random() * height).toFloat()
        // Alpha falls in 76..254: 0.3 + 0.7 * [0, 1) gives [0.3, 1.0), and times 255 gives 76.5 to
        // just under 255, truncated.
        paint.alpha = ((0.3f + (Math.random() * 0.7f)) * 255).toInt()
        radius = minRadius.toFloat() + (Math.random() * (maxRadius - minRadius)).toFloat()
        angle = (Math.random() * 360).roundToInt()
    }

    fun update(width: Int, height: Int, windX: Float, windY: Float, touch: PointF, wrap: Boolean) {
        angle++
        if (angle >= 360) {
            angle = 0
        }

        // Push the flake away from the touch point, otherwise let the push fade out
        if (touch.x != Float.MIN_VALUE || touch.y != Float.MIN_VALUE) {
            val distance = hypot(x.toDouble() - touch.x, y.toDouble() - touch.y)
            // Inverse square: at distance 10 the strength is 7, so a flake 10 px right of the
            // touch aims for velocityX 70 and goes half way there each frame, from 0 to 35.
            val strength = (700f / distance.pow(2.0)).toFloat()
            velocityX += (((x - touch.x) * strength) - velocityX) * .5f
            velocityY += (((y - touch.y) * strength) - velocityY) * .5f
        } else {
            velocityX = g_2.b(0f, velocityX, 0.05f, velocityX)
            velocityY = g_2.b(0f, velocityY, 0.05f, velocityY)
        }

        sway = g_2.b(0.1f, sway, 0.05f, sway)

        // The step scales with radius, so larger flakes move faster; radius 4, angle 90, sway 0.1
        // and no wind add 0.4 plus velocityX.
        x += radius * ((sin(Math.toRadians(angle.toDouble())) * sway) + windX).toFloat() + velocityX
        y += radius * ((cos(Math.toRadians(angle.toDouble())) * sway) + windY).toFloat() + velocityY

        if (wrap) {
            if (y - radius > height) {
                x = (Math.random() * width).toFloat()
                y = -radius
            } else if (y + radius < 0 && landed) {
                x = (Math.random() * width).toFloat()
                y = height + radius
            }
            if (x - radius > width) {
                x = -radius
                y = (Math.random() * height).toFloat()
            } else if (x + radius < 0) {
                x = width + radius
                y = (Math.random() * height).toFloat()
            }
            if (y + radius >= 0 && !landed) {
                landed = true
            }
        }
    }
}
