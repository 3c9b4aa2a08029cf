/*
 * Glide calls transform on loaded images and gets back a new circular bitmap. The disk cache key
 * includes the padding, so results made with different paddings are cached apart.
 */
package app.groupdetail

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.alnolin.common.legolife.R
import java.security.MessageDigest

/**
 * Crops the bitmap to a centered square, raised by a small padding on tall images, and draws it as a circle.
 */
class CircleCropTransformation(resources: Resources) : BitmapTransformation() {
  private val padding: Int = resources.getDimensionPixelSize(R.dimen.small_padding)

  override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    val diameter = minOf(source.height, source.width)
    // The square is cut as is when width plus padding reaches the height; only clearly taller
    // images have their crop moved up.
    val squared = source.width + padding >= source.height
    // Example with padding 8: a 100×140 image gives diameter 100 and top (140-100)/2-8 = 12, while
    // a 100×105 image counts as square, with top 2. The clamp keeps the crop from starting above
    // row 0.
    val newTop = ((source.height - diameter) / 2 - if (squared) 0 else padding).coerceAtLeast(0)
    val newLeft = (source.width - diameter) / 2

    val cropped = Bitmap.createBitmap(source, newLeft, newTop, diameter, diameter)
    val result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)

    Canvas(result).apply {
      Paint().apply {
        shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        isAntiAlias = true
      }.also {
        drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, it)
      }
    }

    return result
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update("${javaClass.name}$padding".toByteArray(Charsets.UTF_8))
  }
}
