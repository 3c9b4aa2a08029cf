/*
 * Clips a bitmap to the alpha shape of a drawable resource, as a Glide bitmap transformation. The
 * content is scaled to the mask's height and centered, then drawn onto a mutable copy of the mask
 * with SRC_IN, so it shows only where the mask is opaque. The cache key, equals and hashCode
 * depend only on the resource id.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class MaskTransformation(private val context: Context, resourceId: Int) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // The resource id's four bytes follow the fixed identifier, so each mask resource gets its
        // own cache key.
        val array: ByteArray = ByteBuffer.allocate(4).putInt(resourceId).array()
        messageDigest.update(array)
    }

    override fun transform(bitmapPool: BitmapPool, resource: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The mask is decoded as mutable because the canvas below draws straight into it.
        val mask = BitmapFactory.Options()
            .apply { this.inMutable = true }
            .let { BitmapFactory.decodeResource(context.applicationContext.resources, resourceId, it) }

        mask.setHasAlpha(true)
        // The width keeps the content's aspect ratio at the mask's height. For example, a mask 100
        // high and content 200x400 give 50x100.
        val contentMask = Bitmap.createScaledBitmap(
            resource,
            (mask.height.toFloat() / resource.height * resource.width).toInt(),
            mask.height,
            true
        )
        Canvas(mask).run {
            drawBitmap(
                contentMask,
                (mask.width - contentMask.width) / 2f,
                (mask.height - contentMask.height) / 2f,
                maskPaint
            )
        }

        // The output takes the mask's size, not outWidth by outHeight.
        return mask

    }

    override fun equals(other: Any?): Boolean {
        return other is MaskTransformation && resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        return (527 + resourceId) * 31 - 396875938
    }

    private val resourceId: Int = resourceId

    companion object {
        val maskPaint = Paint().apply {
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        val idBytes = "com.alnolin.common.legolife.transformations.Mask".toByteArray(Charsets.UTF_8)
    }
}
