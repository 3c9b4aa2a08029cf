package album

import com.google.gson.annotations.SerializedName as b_2

/** Wrapper around paging results. */
data class AlbumListResponse(
    @b_2(value = "Items")
    val items: List<AlbumResponse>,
    @b_2(value = "NextPage")
    val nextPage: String?
)
