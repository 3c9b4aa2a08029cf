package feed

import android.net.Uri
import json.JsonKey

/**
 * Both items and nextBatch are non-null, unlike the fields of each item.
 */
internal data class FeedItemsResponse(
    @JsonKey("items")
    val feedItems: List<FeedItemResponse>,
    @JsonKey("nextBatch")
    val nextBatch: Uri
)
