/*
 * Wraps an optional account user and derives display and account fields from it, with fallback
 * values when it is absent. The Permissions state is built once when the user is created, and
 * isRegistered reads it.
 */
package user

import app.auth.AccountUser as LegoIdUser
import app.permission.Permissions
import java.util.UUID

/**
 * User with state produced from the account user data
 */
data class LegoLifeUser(
    val legoIdUser: LegoIdUser? = null
) {

    val state = Permissions(legoIdUser)
    val nickName: String
        get() = legoIdUser?.nickname ?: ""
    val uuid: UUID
        get() = legoIdUser?.publicUserId ?: UUID(0, 0)
    val publicUserId: UUID
        get() = uuid

    // Numeric account type code derived from the user's flags
    val accountType: Int
        get() {
            // Adult gives 5. Otherwise: restricted only gives 3, restricted and registered gives
            // 4, registered only gives 1. Neither, or no account user at all, gives 2.
            if (legoIdUser != null) {
                if (legoIdUser.isAdult) {
                    return 5
                } else if (isRestricted || isRegistered) {
                    return when {
                        isRestricted && !isRegistered -> 3
                        isRestricted && isRegistered -> 4
                        else -> 1
                    }
                }
            }
            return 2
        }

    /**
     * Taken from emailVerified; false when there is no account user.
     */
    val isRestricted: Boolean
        get() = legoIdUser?.emailVerified ?: false

    /**
     * True for any sharePhotos value other than 3 in the Permissions state.
     */
    val isRegistered: Boolean
        get() = state.sharePhotos != 3
}

typealias User = LegoLifeUser
typealias AppUser = LegoLifeUser
