package feed

import android.net.Uri
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both items and nextBatch are non-null, unlike the fields of each item.
 */
data class FeedItemsResponse(
    @JsonKey("items")
    val feedItems: List<FeedItemResponse>,
    @JsonKey("nextBatch")
    val nextBatch: Uri
)
