/*
 * Gson wrapper for the "items" array of related responses; a missing array stays null.
 */
package feed3

import com.google.gson.annotations.SerializedName

data class RelatedItemsResponse(
    @SerializedName("items")
    val items: List<RelatedResponse>?
)
