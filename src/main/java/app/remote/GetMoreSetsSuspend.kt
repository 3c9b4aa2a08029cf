/*
 * Fetches sets from the given URI through unwrapResponse; a null uri is sent as "null".
 */
package app.remote

import android.net.Uri
import app.context.unwrapResponse
import sets.SetsResponse

internal suspend fun SetsRemoteSource.getMoreSetsSuspend(uri: Uri?): SetsResponse =
    unwrapResponse(service.getMoreSets(uri.toString()))
