package app.remote

import app.api.EntriesApi
import app.sdk.config.ConfigSource

/**
 * Holds what getOthersUploadsPage needs. Only remote is used there.
 */
class OthersUploadsDependencies(
        val remote: EntriesApi,
        val appConfiguration: ConfigSource
)

/** The other-users uploads source: the app component builds it as OthersUploadsDependencies. */
typealias OthersUploadsRemoteSource = OthersUploadsDependencies
