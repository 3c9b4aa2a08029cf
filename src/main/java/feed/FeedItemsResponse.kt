/*
 * One page of feed items read from JSON, with the link to the next batch.
 */
package feed

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class FeedItemsResponse(
    @SerializedName("items")
    val feedItems: List<FeedItemResponse>,
    @SerializedName("nextBatch")
    val nextBatch: Uri
)
