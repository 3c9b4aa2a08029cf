package sets

import com.google.gson.annotations.SerializedName
import android.net.Uri

/**
 * @param items the list of items found on the page
 * @param nextBatch The Url to retrieve the next batch
 */
data class SetsResponse(
    @SerializedName("Items") val items: List<SetResponse>?,
    @SerializedName("NextBatch") val nextBatch: Uri?
)
