package feed3

import fd.b_2

/**
 * items is nullable, so an absent list reaches callers as null, not empty.
 */
internal data class RelatedItemsResponse(
    @b_2("items")
    val items: List<RelatedResponse>?
)
