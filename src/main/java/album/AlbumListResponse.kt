package album

import com.google.gson.annotations.SerializedName

/** Wrapper around paging results. */
data class AlbumListResponse(
    @SerializedName(value = "Items")
    val items: List<AlbumResponse>,
    @SerializedName(value = "NextPage")
    val nextPage: String?
)
