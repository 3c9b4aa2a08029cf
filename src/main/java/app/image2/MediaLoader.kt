package app.image2

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Builds the app's image loading (Glide and its registered modules) once, at start, so the first
 * screen's images don't wait for it.
 */
class MediaLoader(private val context: Context) {
    fun build() {
        Glide.get(context)
    }
}
