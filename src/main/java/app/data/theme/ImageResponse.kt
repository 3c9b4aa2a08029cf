/*
 * Wraps a single image URI that Gson reads from either the "Url" or the "url" key. Equality and
 * hashing depend only on that URI, and a null URI hashes as 0.
 */
package app.data.theme

import android.net.Uri
import com.google.gson.annotations.SerializedName

class ImageResponse {

    @SerializedName(value = "Url", alternate = ["url"])
    var uri: Uri? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageResponse) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ImageResponse(uri=$uri)"
    }
}
