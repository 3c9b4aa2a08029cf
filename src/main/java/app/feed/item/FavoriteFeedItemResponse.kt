package app.feed.item

import com.google.gson.annotations.SerializedName as JsonKey
import feed3.ThemeResponse
import java.util.UUID

/**
 * All fields are nullable, so callers must handle any key being absent or null.
 */
data class FavoriteFeedItemResponse(

  @field:JsonKey("id")
  val id: UUID?,

  @field:JsonKey("image")
  val image: String?,

  @field:JsonKey("images")
  val images: List<String>?,

  @field:JsonKey("type")
  val type: String?,

  @field:JsonKey("systemTags")
  val systemTags: List<String>?,

  @field:JsonKey("theme")
  val theme: ThemeResponse?

)
