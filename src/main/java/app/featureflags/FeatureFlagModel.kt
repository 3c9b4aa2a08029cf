/*
 * Holds one feature flag as Gson reads it, with JSON keys the same as the property names.
 */
package app.featureflags

import com.google.gson.annotations.SerializedName

data class FeatureFlagModel(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("isExperiment")
    val isExperiment: Boolean,
    @SerializedName("experimentKey")
    val experimentKey: String?,
    @SerializedName("isQA")
    val isQA: Boolean
) {
    /**
     * Returns a new flag with only isEnabled changed; the original instance is left as it was.
     */
    fun withEnabled(enabled: Boolean) = copy(isEnabled = enabled)
}
