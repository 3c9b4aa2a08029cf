package app.repository

import app.remote.ValneZaFeedRemoteSource
import java.util.UUID

/**
 * Only holds the remote source for whoever receives it; adds no behaviour.
 */
class AlbumRemoteSourceHolder(val remoteSource: ValneZaFeedRemoteSource) {
    /** The character's feed items, fetched on IO. */
    suspend fun getValneZaFeed(profileId: UUID) = NpcFeedItemsSuspendLambda(this, profileId)()
}

/** NpcFeedItemsSuspendLambda's name for this repository (the app component's valneZaFeedRepository). */
typealias ValneZaFeedRepository = AlbumRemoteSourceHolder
