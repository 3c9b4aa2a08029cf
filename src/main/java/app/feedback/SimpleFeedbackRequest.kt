package app.feedback

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both values are non-null, and the JSON keys match the property names.
 */
data class SimpleFeedbackRequest(
    @JsonKey("metricId")
    val metricId: String,
    @JsonKey("metricName")
    val metricName: String
)
