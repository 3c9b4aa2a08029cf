/*
 * What to show while loading: a drawable resource id or a Drawable.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class Placeholder {
    data class ResourcePlaceholder(@DrawableRes val res: Int) : Placeholder()
    data class DrawablePlaceholder(val drawable: Drawable) : Placeholder()
}
