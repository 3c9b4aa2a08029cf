package comment

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.comments.CommentsRepositoryHolder
import app.comments.DeleteCommentUseCase
import app.comments.GetCommentsStreamUseCase
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

/**
 * Call attachScope before any Remove click, because viewModelScope is lateinit and reading it
 * earlier throws.
 */
class CommentDelegate @Inject constructor(
    private val commentRepository: DeleteCommentUseCase,
    private val commentApi: CommentsRepositoryHolder,
    private val commentFlows: GetCommentsStreamUseCase,
    private val tracking: AnalyticsTracker
) {

    /**
     * This is injected scope that should be used to perform asynchronous work.
     */
    lateinit var viewModelScope: CoroutineScope

    /**
     * Events about comment action processing. Every event may be consumed only once.
     */
    val actionResult = MutableLiveData<ConsumableEvent<CommentEvent>>()

    /**
     * Ids of deleted comments.
     */
    val deletedId = MutableLiveData<ConsumableEvent<UUID>>()

    /**
     * Get comment data by flows.
     */
    fun observeComments(id: UUID) = commentFlows.getCommentFlow(id)

    fun handleCommentActionClick(commentId: UUID, actionType: ContentActionView.ContentAction) {
        when (actionType) {
            ContentActionView.ContentAction.REPORT -> {
                // Report only posts an event with the id and type; nothing is sent from
                // here.
                actionResult.value = ConsumableEvent(CommentEvent.Report(commentId, ReportItemType.COMMENT))
            }
            ContentActionView.ContentAction.DELETE -> {
                viewModelScope.launch {
                    when (commentRepository(commentId)) {
                        is Result.Success<*> -> {
                            // LiveData value setters must run on the main thread, so the attached
                            // scope has to dispatch there.
                            deletedId.value = ConsumableEvent(commentId)
                            actionResult.value = ConsumableEvent(CommentEvent.Deleted)
                            tracking.trackCustomEvent("delete:complete:comment", null)
                        }
                        is Result.Failure -> {
                            // On failure deletedId stays unset, so observers keep showing the
                            // comment.
                            actionResult.value = ConsumableEvent(CommentEvent.LoadFailed)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    fun attachScope(scope: CoroutineScope) {
        viewModelScope = scope
    }

    /**
     * Loads the first page of the item's comments, 5 of them; the second argument goes to the
     * server as the page's culture.
     */
    suspend fun reportComment(commentId: UUID, reason: String) =
        commentApi.commentsRepository.getCommentsPage(commentId, reason, 5)
}
