/*
 * Names an action within an experience, with an optional date and arbitrary payload; Gson reads
 * the private fields.
 */
package social

import com.google.gson.annotations.SerializedName

class ActionEvent(
    @SerializedName("eventdate") private val eventDate: String?,
    @SerializedName("experience") private val experience: String,
    @SerializedName("actionname") private val actionName: String,
    @SerializedName("data") private val data: Any?
)
