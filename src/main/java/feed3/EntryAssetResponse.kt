package feed3

import app.data.theme.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * One asset of a challenge or competition entry; its media may be missing.
 */
data class EntryAssetResponse(
    @SerializedName(value = "Media") val media: EntryMediaResponse? = null
)

/**
 * The media of an entry asset: its image, whose uri the mappers use as the cover.
 */
data class EntryMediaResponse(
    @SerializedName(value = "Image") val image: ImageResponse? = null
)
