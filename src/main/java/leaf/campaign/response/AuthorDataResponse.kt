/*
 * Gson model for a contribution's author, read from the UserData key; Puid fills id.
 */
package leaf.campaign.response

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class AuthorDataResponse(
    @SerializedName("Puid") val id: String?,
    @SerializedName("DisplayName") val name: String?,
    @SerializedName("AvatarImageUrl") val avatarUrl: Uri?
)
