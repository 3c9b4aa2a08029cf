package app.featureflags

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A flag as read from JSON; each key matches its property name.
 */
data class FeatureFlagModel(
    @JsonKey("identifier")
    val identifier: String,
    @JsonKey("owner")
    val owner: String,
    @JsonKey("description")
    val description: String,
    @JsonKey("isEnabled")
    val isEnabled: Boolean,
    @JsonKey("isExperiment")
    val isExperiment: Boolean,
    @JsonKey("experimentKey")
    val experimentKey: String?,
    @JsonKey("isQA")
    val isQA: Boolean
) {
    /**
     * Returns a changed copy; this instance keeps its value.
     */
    fun withEnabled(enabled: Boolean) = copy(isEnabled = enabled)
}
