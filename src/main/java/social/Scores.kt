/*
 * Gson maps the list of Score entries found under the Scores key.
 */
package social

import com.google.gson.annotations.SerializedName

data class Scores(
    @SerializedName("Scores") val scores: List<Score>
)
