package app.remote

import app.data.model.UserResponse
import com.google.gson.annotations.SerializedName
import feed3.CardGroup
import feed3.ThemeResponse
import social.SocialResponse
import java.util.UUID

/**
 * An NPC album as the content API returns it; getNpcAlbumDetail checks the required fields.
 */
data class NpcAlbumResponse(
    @SerializedName("id") val id: UUID? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("user") val user: UserResponse? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("groups") val groups: List<CardGroup>? = null,
    @SerializedName("social") val social: SocialResponse? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("theme") val theme: ThemeResponse? = null,
)
