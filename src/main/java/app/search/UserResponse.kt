/*
 * A single user hit; the user mapping drops hits that lack either field.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("publicUserId")
    val publicUserId: String?,

    @SerializedName("displayName")
    val displayName: String?
)
