package app.search

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null, and a hit missing either one is dropped by toSearchResult.
 */
data class UserResponse(
    @b_2("publicUserId")
    val publicUserId: String?,

    @b_2("displayName")
    val displayName: String?
)
