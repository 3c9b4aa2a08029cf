/*
 * Gson model for the object read under Data in ActiveLanviNixResponse; TrimmedChallengeId fills
 * challengeId, and every field is nullable.
 */
package leaf.campaign.response

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class ActiveLanviNixDataResponse(
    @SerializedName("TrimmedChallengeId") val challengeId: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Body") val body: String?,
    @SerializedName("ImageUrl") val imageUrl: Uri?,
    @SerializedName("Timer") val timer: Int?
)
