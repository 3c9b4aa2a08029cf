/*
 * Holds the album API and the configuration used to load NPC album details.
 */
package app.remote

import app.sdk.config.ConfigSource

class NpcAlbumRemoteSource(val albumService: PollDetailApi, val appConfiguration: ConfigSource)
