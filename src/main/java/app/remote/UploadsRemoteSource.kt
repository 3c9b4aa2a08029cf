package app.remote

import app.api.AlbumsApi

/**
 * The service is internal so the extension functions in this module can use it.
 */
class UploadsRemoteSource(
    internal val service: AlbumsApi
)
