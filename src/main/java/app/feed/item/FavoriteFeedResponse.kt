package app.feed.item

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are nullable; a null items list differs from an empty one.
 */
data class FavoriteFeedResponse(

  @field:JsonKey("items")
  val items: List<FavoriteFeedItemResponse>?,

  @field:JsonKey("nextBatch")
  val nextBatch: String?

)
