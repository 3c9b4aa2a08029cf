/*
 * An album-detail payload parsed by Gson. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null, and the mapper decides which fields are required.
 * The status is read from "AlbumStatus" or, if that is absent, from "ModerationStatus".
 */
package app.album

import android.net.Uri
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.annotations.SerializedName
import feed3.CardGroup
import social.SocialResponse
import app.data.model.UserResponse
import java.util.UUID

data class AlbumDetailResponse(
    @SerializedName("id") val id: UUID? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("user") val author: UserResponse? = null,
    @SerializedName("images") val images: List<Uri?>? = null,
    @SerializedName("groups") val groups: List<CardGroup?>? = null,
    @SerializedName("social") val social: SocialResponse? = null,
    @SerializedName("systemTags") val systemTags: List<String>? = null,
    @SerializedName(
        value = "AlbumStatus",
        alternate = ["ModerationStatus"],
    ) val albumStatus: AlbumStatus? = null,
    @SerializedName(value = "ModerationReason") val moderationReason: String? = null,
    @SerializedName(value = "culture") val culture: String? = null,
)
