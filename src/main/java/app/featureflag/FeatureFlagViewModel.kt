package app.featureflag

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import app.flags.FeatureFlagsManager

class FeatureFlagViewModel : ViewModel() {

    /**
     * This is the FeatureFlagsManager object itself, so every instance shares the same value.
     */
    val featureFlagsManager = FeatureFlagsManager

    /**
     * Stores the flag's local override (read back at the next start) and swaps the flag in the
     * loaded list for a copy with the new value.
     */
    fun toggleFeatureEnabled(identifier: String, isEnabled: Boolean) {
        featureFlagsManager.store.preferences.edit { putBoolean(identifier, isEnabled) }
        featureFlagsManager.featureFlags = featureFlagsManager.featureFlags.map {
            if (it.identifier == identifier) it.withEnabled(isEnabled) else it
        }
    }
}
