package feed

import json.JsonKey

/**
 * Both fields are nullable, so either key may be absent.
 */
internal data class FeedMenuItemResponse(
    @JsonKey("name")
    val name: String?,
    @JsonKey("url")
    val url: String?,
)
