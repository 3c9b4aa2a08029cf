package sets

import android.net.Uri

/**
 * @param items the list of items found on the page
 * @param nextBatch The Url to retrieve the next batch
 */
data class SetsResponse(
    @fd.b_2("Items") val items: List<SetResponse>?,
    @fd.b_2("NextBatch") val nextBatch: Uri?
)
