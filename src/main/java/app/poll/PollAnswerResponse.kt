/*
 * Gson model of a poll vote result: the chosen answer id, a retired flag and per-answer details,
 * compared by value.
 */
package app.poll

import com.google.gson.annotations.SerializedName
import java.util.UUID

@Suppress("unused", "WeakerAccess")
class PollAnswerResponse {
    @SerializedName("answerId")
    var answerId: UUID? = null
        private set

    /**
     * Nullable, so a missing key stays distinct from false.
     */
    @SerializedName("isRetired")
    var isRetired: Boolean? = null
        private set

    @SerializedName("detailedAnswers")
    var detailedAnswers: List<AnswerResponse>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollAnswerResponse) return false

        if (answerId != other.answerId) return false
        if (isRetired != other.isRetired) return false
        // List equality compares elements in order using AnswerResponse.equals.
        if (detailedAnswers != other.detailedAnswers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = answerId?.hashCode() ?: 0
        result = 31 * result + (isRetired?.hashCode() ?: 0)
        result = 31 * result + (detailedAnswers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PollAnswerResponse(answerId=$answerId, isRetired=$isRetired, detailedAnswers=$detailedAnswers)"
    }


}
