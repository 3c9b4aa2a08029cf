package util

import app.binding.FeatureFlag
import features.isFeatureEnabled as isEnabled

/**
 * Whether [flag] is on in the loaded flag list (the one-argument form of features.isFeatureEnabled).
 */
fun isFeatureEnabled(flag: FeatureFlag): Boolean = flag.isEnabled
