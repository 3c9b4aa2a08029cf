/*
 * Gson maps one score as a type label and integer value.
 */
package social

import com.google.gson.annotations.SerializedName

data class Score(
    @SerializedName("Type") val Type: String,
    @SerializedName("Value") val Value: Int
)
