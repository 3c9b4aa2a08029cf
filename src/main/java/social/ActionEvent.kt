package social

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * JSON keys are all lowercase, unlike the camelCase property names here.
 */
class ActionEvent(
    @JsonKey("eventdate") private val eventDate: String?,
    @JsonKey("experience") private val experience: String,
    @JsonKey("actionname") private val actionName: String,
    @JsonKey("data") private val data: Any?
)
