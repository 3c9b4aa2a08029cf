/*
 * Wraps the user-blocking API; UserBlockingDependencies names the same class.
 */
package app.remote

import app.api.UserBlockingApi

class UserBlockingRemoteSource(
        val remote: UserBlockingApi
)

typealias UserBlockingDependencies = UserBlockingRemoteSource
