/*
 * Decodes a list of favorite items plus a nextBatch string; missing keys stay null.
 */
package app.feed.item

import com.google.gson.annotations.SerializedName

data class FavoriteFeedResponse(

  @field:SerializedName("items")
  val items: List<FavoriteFeedItemResponse>?,

  @field:SerializedName("nextBatch")
  val nextBatch: String?

)
