package app.api

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Opens an album for an upload: the market, the competition it enters (null for other targets),
 * the joined text of the image decorations, the experience and the system tags.
 */
data class CreateAlbumRequest(
    @SerializedName("Market")
    val countryId: String,
    @SerializedName("CompetitionId")
    val bracketId: String?,
    @SerializedName("TextDecorations")
    val name: String,
    @SerializedName("Experiences")
    val tags: List<String>,
    @SerializedName("SystemTags")
    val photos: List<String>
)

/** The album that createAlbum opened. */
data class CreateAlbumResponse(
    @SerializedName("Id")
    val id: UUID
)

/** An album's title or description. */
data class SetTextRequest(
    @SerializedName("Text")
    val name: String
)

/** The groups an album is posted to. */
data class SetCatalogTagsRequest(
    @SerializedName("GroupIds")
    val tags: List<UUID>
)
