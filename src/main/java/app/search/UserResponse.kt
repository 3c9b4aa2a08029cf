package app.search

import fd.b_2

/**
 * Both fields may be null, and a hit missing either one is dropped by toSearchResult.
 */
internal data class UserResponse(
    @b_2("publicUserId")
    val publicUserId: String?,

    @b_2("displayName")
    val displayName: String?
)
