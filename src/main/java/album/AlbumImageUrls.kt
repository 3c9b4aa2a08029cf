/*
 * Gson model of one album image, holding its URLs keyed by image size.
 */
package album

import com.alnolin.common.legolife.core.model.album.ImageSize
import com.google.gson.annotations.SerializedName

class AlbumImageUrls(
    @SerializedName(value = "ImageUrls")
    private val imageUrls: Map<ImageSize, ImageUrl>
) {
    /**
     * Returns an empty string when the size is absent or its url is null.
     */
    fun urlFor(imageSize: ImageSize): String = imageUrls[imageSize]?.url ?: ""
}
