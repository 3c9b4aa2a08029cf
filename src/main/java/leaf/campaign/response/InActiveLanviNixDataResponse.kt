package leaf.campaign.response

import android.net.Uri
import com.google.gson.annotations.SerializedName as b_2

/**
 * Same keys as ActiveLanviNixDataResponse, kept as a separate type for the inactive list.
 */
data class InActiveLanviNixDataResponse(
    @b_2("TrimmedChallengeId") val challengeId: String?,
    @b_2("Title") val title: String?,
    @b_2("Body") val body: String?,
    @b_2("ImageUrl") val imageUrl: Uri?,
    @b_2("Timer") val timer: Int?
)
