package features

import app.binding.FeatureFlag
import app.flags.FeatureFlagsManager
import app.oblanex.isChristmasEnabled
import app.sdk.config.ConfigSource

/**
 * A flag is on when the loaded flag list holds it, by its label, as enabled.
 */
val FeatureFlag.isFeatureEnabled: Boolean
    get() = FeatureFlagsManager.featureFlags.firstOrNull { it.identifier == label }?.isEnabled == true

/**
 * An experiment is on when its app config key gives a rollout percentage above the threshold this
 * install drew at start; without a value it keeps its stored state. Other flags use that state.
 */
fun isFeatureEnabled(flag: FeatureFlag, config: ConfigSource): Boolean {
    val model = FeatureFlagsManager.featureFlags.firstOrNull { it.identifier == flag.label } ?: return false
    if (!model.isExperiment) return model.isEnabled
    val rollout = model.experimentKey?.let { config.getValue(it) }?.toIntOrNull() ?: return model.isEnabled
    val threshold = FeatureFlagsManager.store.preferences.getInt(model.identifier + "_experiment_threshold", 0)
    return threshold < rollout
}

/**
 * The pull-to-refresh header shows the holiday themes while the Christmas season is on.
 */
fun isAlternativeRefreshHeader(config: ConfigSource): Boolean = config.isChristmasEnabled()
