/*
 * Holds the two APIs and the market configuration that the package's extension fetch functions
 * use.
 */
package campaign.leaf

import app.entries.EntriesApi
import app.sdk.config.ConfigSource

class LeafCampaignRemoteSource(
    @JvmField val api: ChallengeApi,
    @JvmField val repository: EntriesApi,
    @JvmField val appConfiguration: ConfigSource,
)
