package app.feed.item

import json.JsonKey

/**
 * Both fields are nullable; a null items list differs from an empty one.
 */
data class FavoriteFeedResponse(

  @field:JsonKey("items")
  val items: List<FavoriteFeedItemResponse>?,

  @field:JsonKey("nextBatch")
  val nextBatch: String?

)
