package app.album

import android.net.Uri
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.annotations.SerializedName as b_2
import feed3.CardGroup
import social.SocialResponse
import app.data.model.UserResponse
import java.util.UUID

/**
 * Every field defaults to null, so partial payloads still build; the mappers decide which missing
 * values throw PlainIoException.
 */
data class AlbumDetailResponse(
    @b_2("id") val id: UUID? = null,
    @b_2("title") val title: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("user") val author: UserResponse? = null,
    @b_2("images") val images: List<Uri?>? = null,
    @b_2("groups") val groups: List<CardGroup?>? = null,
    @b_2("social") val social: SocialResponse? = null,
    @b_2("systemTags") val systemTags: List<String>? = null,
    @b_2(
        value = "AlbumStatus",
        alternate = ["ModerationStatus"],
    ) val albumStatus: AlbumStatus? = null,
    @b_2(value = "ModerationReason") val moderationReason: String? = null,
    @b_2(value = "culture") val culture: String? = null,
)
