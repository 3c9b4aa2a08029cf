package app.poll2

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.UUID

/**
 * The body that submits the user's answer to a poll in a market.
 */
data class PollsAnswerRequest(
    @JsonKey("pollId") val pollId: UUID,
    @JsonKey("answerId") val answerId: UUID,
    @JsonKey("market") val market: String
)
