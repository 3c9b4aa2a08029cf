/*
 * Downscales a bitmap and then blurs it with a RenderScript blur intrinsic, for use as a Glide
 * bitmap transformation. The disk-cache key, equals and hashCode all depend on the same two
 * settings, scale and radius. As a result, requests with equal settings share cached output and
 * requests with different settings do not.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import kotlin.math.roundToInt
import java.nio.ByteBuffer
import java.security.MessageDigest

class BlurTransformation(private val context: Context, private val scale: Float, private val radius: Float) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // These fixed identifier bytes are written ahead of the settings, so this transformation's
        // keys differ from those of other transformations with the same numbers.
        messageDigest.update(cacheKeyBytes)
        // Scale and radius are written as two separate floats for the key, e.g. scale 0.25 and
        // radius 10 give the bytes of 0.25 followed by the bytes of 10.
        val array: ByteArray = ByteBuffer.allocate(8).putFloat(scale).putFloat(radius).array()
        messageDigest.update(array)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val appContext = context.applicationContext
        val sourceWidth = toTransform.width
        val sourceHeight = toTransform.height
        // Working size is the source size times scale, rounded; for example, 400x300 at scale 0.25
        // gives 100x75.
        val width = (sourceWidth * scale).roundToInt()
        val height = (sourceHeight * scale).roundToInt()
        // Each side is clamped to at least 1 pixel, so a tiny scale cannot ask for a zero-sized
        // bitmap.
        val scaledBitmap = Bitmap.createScaledBitmap(
            toTransform,
            Math.max(1, width),
            Math.max(1, height),
            false
        )
        // This second bitmap, made from the scaled one, receives the blur output while the scaled
        // bitmap stays the input.
        val bitmap = Bitmap.createBitmap(scaledBitmap)
        val rs = RenderScript.create(appContext)
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, scaledBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, bitmap)
        theIntrinsic.setRadius(radius)
        theIntrinsic.setInput(tmpIn)
        // The blur runs over every cell of the output allocation, and the result is then copied
        // back into the output bitmap.
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(bitmap)
        // The allocations, the script and the RenderScript context are destroyed before returning;
        // only the output bitmap remains in use.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()
        // The result has the scaled size, not outWidth by outHeight.
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.scale == scale && other.radius == radius
    }

    override fun hashCode(): Int {
        // Equal scale and radius always give the same hash, which matches the equality test above.
        return 2012233794 + (scale * 1000 + radius * 10).toInt()
    }

    companion object {
        val cacheKeyBytes = "com.alnolin.common.legolife.transformations.BlurTransformation".toByteArray(Charsets.UTF_8)
    }
}
