package app.featureflags

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The list is a var and can be replaced whole.
 */
data class FeatureFlagsConfig(
    @JsonKey("flags")
    var featureFlags: List<FeatureFlagModel>
)
