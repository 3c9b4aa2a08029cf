/*
 * Wraps the flag list that Gson reads from the "flags" key.
 */
package app.featureflags

import com.google.gson.annotations.SerializedName

data class FeatureFlagsConfig(
    @SerializedName("flags")
    var featureFlags: List<FeatureFlagModel>
)
