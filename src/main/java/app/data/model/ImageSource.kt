/*
 * Represents an image either as a drawable resource id or as a URL string; both variants are
 * parcelable via Parcelize.
 */
package app.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class ImageSource : Parcelable {
    @Parcelize
    data class LocalImage(@DrawableRes val localImage: Int) : ImageSource()

    @Parcelize
    data class RemoteImage(val imgUrl: String) : ImageSource()
}
