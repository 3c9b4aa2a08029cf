/*
 * Resolves a user's consent entries into one permission state per feature, looked up by consent
 * name, and maps numeric action ids back to those states.
 */
package app.permission

import app.auth.AccountUser

data class Permissions(val user: AccountUser?) {
    /**
     * Each property is computed once at construction, so a Permissions value reflects the user's
     * consents at that moment.
     */
    val sharePhotos = PermissionLookup.resolveState(user, "share-photos")
    val writeComments = PermissionLookup.resolveState(user, "write-comments")
    val receiveNotifications = PermissionLookup.resolveState(user, "receive-notifications")
    val analyticCookies = PermissionLookup.resolveState(user, "analytic-cookies")
    val marketingCookies = PermissionLookup.resolveState(user, "marketing-cookies")
    val shareWithFriends = PermissionLookup.resolveState(user, "share-with-friends")
    val joinCompetitions = PermissionLookup.resolveState(user, "join-competitions")

    companion object PermissionLookup {
        fun resolveState(user: AccountUser?, key: String): Int {
            if (user != null) {
                // Takes the first consent with this exact name; later duplicates are ignored, and
                // a null consent list means denied.
                val item = user.consents?.firstOrNull { it.name == key }
                when(item?.state) {
                    1 -> return PERMISSION_GRANTED
                    2 -> return PERMISSION_RATIONALE_NEEDED
                    3 -> return PERMISSION_DENIED
                    else -> {}
                }
            }
            // No user, no matching consent or no consent state counts as denied
            return PERMISSION_DENIED
        }
    }
}

/**
 * Action ids without a case throw NoWhenBranchMatchedException instead of defaulting to denied.
 */
inline fun Permissions.resolveState(actionId: Int) = when(actionId) {
    SHARE_PHOTOS -> sharePhotos
    WRITE_COMMENTS -> writeComments
    RECEIVE_NOTIFICATIONS -> receiveNotifications
    ACCEPT_ANALYTIC_COOKIES -> analyticCookies
    ACCEPT_MARKETING_COOKIES -> marketingCookies
    SHARE_WITH_FRIENDS -> shareWithFriends
    JOIN_COMPETITIONS -> joinCompetitions
    else -> throw NoWhenBranchMatchedException()
}
