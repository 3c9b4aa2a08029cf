package app.feedback

import json.JsonKey

/**
 * Both values are non-null, and the JSON keys match the property names.
 */
data class SimpleFeedbackRequest(
    @JsonKey("metricId")
    val metricId: String,
    @JsonKey("metricName")
    val metricName: String
)
