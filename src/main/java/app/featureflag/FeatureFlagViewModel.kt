package app.featureflag

import androidx.lifecycle.ViewModel
import app.oblanex.ComponentState

class FeatureFlagViewModel : ViewModel() {

    /**
     * This is the ComponentState object itself, so every instance shares the same value.
     */
    val state = ComponentState
}
