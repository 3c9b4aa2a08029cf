/*
 * The Gson form of a menu entry, where both name and url may be null.
 */
package feed

import com.google.gson.annotations.SerializedName

data class FeedMenuItemResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
)
