/*
 * Gson maps one page of activity items plus the link to the next batch.
 */
package app.notification

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class MyActivitiesResponse(
    @field:SerializedName("Items") val myActivities: List<MyActivityResponse>,
    @field:SerializedName("NextBatch") val nextBatch: Uri,
)
