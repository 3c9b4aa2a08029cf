/*
 * Lists the outcomes posted after a comment action: a report request, a successful delete, or a
 * failure.
 */
package comment

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import java.util.UUID

sealed class CommentEvent {

    class Report(val commentId: UUID, val reportType: ReportItemType) : CommentEvent()

    object Deleted : CommentEvent()

    /**
     * Posted when the delete call returns a failure result.
     */
    object LoadFailed : CommentEvent()
}
