/*
 * Builds a comma-separated "key:1" or "key:0" string from the enabled state of every HashtagFlag
 * in the config source, and sends it as a "SetExperiments" analytics event. It sends once on
 * construction and again each time a config file source finishes loading.
 */
package app.experiments

import analytics.AnalyticsTracker
import android.text.TextUtils
import features.isFeatureEnabled
import app.binding.HashtagFlag
import app.config.ConfigFileSourceListener
import app.sdk.config.ConfigSource
import com.alnolin.sdk.core.util.LEGOConfigFileSource

/**
 * Encapsulates all the business logic for generating the experiments string for the analytics
 */
class ExperimentsReporter(private val experimentStore: ConfigSource, private val analytics: AnalyticsTracker) :
    ConfigFileSourceListener {

    init {
        // Report the current values right away
        reportExperiments()
    }

    override fun onFileSourceLoaded(fileSource: LEGOConfigFileSource) {
        reportExperiments()
    }

    private fun reportExperiments() {
        // A comma goes before each entry except the first, because the builder is empty only then;
        // for example, flags A (on) and B (off) give "A:1,B:0".
        val experiments = buildString {
            HashtagFlag.values().forEachIndexed { index, experiment ->
                append(if (TextUtils.isEmpty(this)) "" else ",")
                append(experiment.key)
                append(":")
                append(if (isFeatureEnabled(experiment, experimentStore)) 1 else 0)
            }
        }
        analytics.trackCustomEvent("SetExperiments", hashMapOf("Experiments" to experiments))
    }
}
