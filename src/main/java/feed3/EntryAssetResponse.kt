package feed3

import app.data.theme.ImageResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * One asset of a challenge or competition entry; its media may be missing.
 */
data class EntryAssetResponse(
    @b_2(value = "Media") val media: EntryMediaResponse? = null
)

/**
 * The media of an entry asset: its image, whose uri the mappers use as the cover.
 */
data class EntryMediaResponse(
    @b_2(value = "Image") val image: ImageResponse? = null
)
