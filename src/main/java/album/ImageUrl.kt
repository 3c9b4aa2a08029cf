package album

import com.google.gson.annotations.SerializedName as b_2

/**
 * url may be null, in which case AlbumImageUrls.urlFor returns an empty string.
 */
data class ImageUrl(
    @b_2(value = "Url")
    val url: String?
)
