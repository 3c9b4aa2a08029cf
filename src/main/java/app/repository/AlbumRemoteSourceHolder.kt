package app.repository

import app.remote.ValneZaFeedRemoteSource

/**
 * Only holds the remote source for whoever receives it; adds no behaviour.
 */
class AlbumRemoteSourceHolder(val remoteSource: ValneZaFeedRemoteSource)
