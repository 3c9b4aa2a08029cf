package feed3

import com.google.gson.annotations.SerializedName as b_2

/**
 * items is nullable, so an absent list reaches callers as null, not empty.
 */
data class RelatedItemsResponse(
    @b_2("items")
    val items: List<RelatedResponse>?
)
