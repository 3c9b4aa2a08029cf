/*
 * Request body naming one metric by its id and name, with the JSON keys set explicitly.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class SimpleFeedbackRequest(
    @SerializedName("metricId")
    val metricId: String,
    @SerializedName("metricName")
    val metricName: String
)
