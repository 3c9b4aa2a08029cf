/*
 * Builds comment models from a list response through the use case, then flags each one whose id
 * appears in the user's report requests.
 */
package app.comments

import app.comments3.ValidCommentsListResponse
import app.report.ReportRequest

class GetCommentsStreamInvoke(
    private val useCase: GetCommentsStreamUseCase
) {
    // Flags every comment the user has already reported.
    suspend operator fun invoke(
        validCommentsListResponse: ValidCommentsListResponse,
        reportStatuses: List<ReportRequest>
    ) = useCase.getCommentModel(validCommentsListResponse)
        .map { comment ->
            if (reportStatuses.any { it.itemId == comment.id.toString() }) {
                // The match compares each report's itemId with the comment id's string form, so
                // both sides must use the same text format.
                comment.copy(isReported = true)
            } else {
                comment
            }
        }
}
