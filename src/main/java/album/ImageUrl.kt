/*
 * Gson model of one image URL; url is null when absent.
 */
package album

import com.google.gson.annotations.SerializedName

data class ImageUrl(
    @SerializedName(value = "Url")
    val url: String?
)
