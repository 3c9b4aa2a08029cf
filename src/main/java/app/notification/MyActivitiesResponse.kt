package app.notification

import android.net.Uri
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both properties are non-nullable, unlike every field of MyActivityResponse.
 */
data class MyActivitiesResponse(
    @field:JsonKey("Items") val myActivities: List<MyActivityResponse>,
    @field:JsonKey("NextBatch") val nextBatch: Uri,
)
