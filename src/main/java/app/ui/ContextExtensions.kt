/*
 * Context helpers for resources, system services and the app's saved image files.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.alnolin.common.legolife.R
import java.io.File

//app/ui/ContextExtensions.kt
@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * From API 31 the vibrator comes from VibratorManager; older versions use the deprecated
 * VIBRATOR_SERVICE, hence the suppression, and either path yields null when the service is
 * missing.
 */
@Suppress("DEPRECATION")
fun Context.getVibrator(): Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
} else {
    getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
}

fun Context.getDrawableResource(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

/**
 * Orientation is read from a boolean resource, so it follows the resource qualifiers that set
 * R.bool.isLandscape.
 */
fun Context.isLandscape(): Boolean = resources.getBoolean(R.bool.isLandscape)

fun Context.copyToClipboard(label: String?, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
        setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

/**
 * Deletes each file directly under filesDir/images whose file Uri is not in images, e.g. keeping
 * a.png and deleting b.png when only a.png is listed; an empty list deletes them all, and a
 * missing folder does nothing.
 */
fun Context.deleteUnusedImages(images: ArrayList<Uri>) {
    File(filesDir, "images").takeIf {
        it.isDirectory
    }?.listFiles()?.forEach {
        if (!images.contains(Uri.fromFile(it))) it.delete()
    }
}
