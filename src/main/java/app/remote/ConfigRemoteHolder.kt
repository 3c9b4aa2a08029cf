/*
 * Bundles an injected config source and remote API into one holder.
 */
package app.remote

import app.network.RemoteApi
import app.sdk.config.ConfigSource
import javax.inject.Inject

class ConfigRemoteHolder @Inject constructor(
    val appConfiguration: ConfigSource,
    val remoteApi: RemoteApi
)
