package sets

import com.google.gson.annotations.SerializedName as b_2
import android.net.Uri

/**
 * @param items the list of items found on the page
 * @param nextBatch The Url to retrieve the next batch
 */
data class SetsResponse(
    @b_2("Items") val items: List<SetResponse>?,
    @b_2("NextBatch") val nextBatch: Uri?
)
