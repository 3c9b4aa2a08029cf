package app.remote

import app.api.AlbumsApi

/**
 * Because service is private, extension functions in other files cannot use it.
 */
class UploadsRemoteSource(
    private val service: AlbumsApi
)
