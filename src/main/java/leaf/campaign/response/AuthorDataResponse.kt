package leaf.campaign.response

import android.net.Uri
import com.google.gson.annotations.SerializedName as b_2

/**
 * The author id comes from the Puid key and stays a String.
 */
data class AuthorDataResponse(
    @b_2("Puid") val id: String?,
    @b_2("DisplayName") val name: String?,
    @b_2("AvatarImageUrl") val avatarUrl: Uri?
)
