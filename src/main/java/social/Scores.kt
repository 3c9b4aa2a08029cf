package social

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Wraps the Score list found under the top-level "Scores" key.
 */
data class Scores(
    @JsonKey("Scores") val scores: List<Score>
)
