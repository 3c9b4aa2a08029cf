package leaf.campaign.response

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * Same keys as ActiveLanviNixDataResponse, kept as a separate type for the inactive list.
 */
data class InActiveLanviNixDataResponse(
    @SerializedName("TrimmedChallengeId") val challengeId: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Body") val body: String?,
    @SerializedName("ImageUrl") val imageUrl: Uri?,
    @SerializedName("Timer") val timer: Int?
)
