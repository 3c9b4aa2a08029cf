/*
 * Holds one favorite feed entry as Gson decodes it; each property is nullable, so a JSON key
 * absent from the payload stays null.
 */
package app.feed.item

import com.google.gson.annotations.SerializedName
import feed3.ThemeResponse
import java.util.UUID

data class FavoriteFeedItemResponse(

  @field:SerializedName("id")
  val id: UUID?,

  @field:SerializedName("image")
  val image: String?,

  @field:SerializedName("images")
  val images: List<String>?,

  @field:SerializedName("type")
  val type: String?,

  @field:SerializedName("systemTags")
  val systemTags: List<String>?,

  @field:SerializedName("theme")
  val theme: ThemeResponse?

)
