package app.remote

import app.api.UserBlockingApi

/**
 * Holds the blocking API used by isUserBlocked and unblockUser.
 */
class UserBlockingDependencies(
        val remote: UserBlockingApi
)
