package app.flags

import app.featureflags.FeatureFlagModel
import app.featureflags.FeatureFlagStore

/**
 * Holds the flags loaded at application start and the store their local overrides and experiment
 * thresholds live in. The application sets both before any screen reads them.
 */
object FeatureFlagsManager {
    lateinit var store: FeatureFlagStore

    var featureFlags: List<FeatureFlagModel> = emptyList()
}
