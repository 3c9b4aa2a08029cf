package social

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Property names deliberately match the capitalised JSON keys "Type" and "Value".
 */
data class Score(
    @JsonKey("Type") val Type: String,
    @JsonKey("Value") val Value: Int
)
