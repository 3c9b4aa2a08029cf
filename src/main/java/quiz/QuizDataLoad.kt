/*
 * Fetches the quiz detail for quizId and the current user's uuid, then maps the result onto the
 * shared view model. A general failure emits Confirmed and a connection failure emits Dismissed,
 * and both clear isLoading. Success stores the model, fills relatedIds and the LiveData fields,
 * builds the detail items and then keeps merging comments into them while scope is active.
 * QuizAnswerSubmit relies on the quizDetailModel and detail items set here.
 */
package quiz

import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.quiz2.QuizDetailModel
import app.detail.adapter.mergeComments
import comment.CommentDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result
import util.replaceContents
import video.VideoPlaybackModel

/**
 * Loads the quiz for the current user and fills the view model's state with it.
 * Comment updates keep being merged into the detail items within [scope].
 */
class QuizDataLoad(private val viewModel: QuizDetailViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The user is the first value emitted by the user flow. The when covers only these three
        // Result cases.
        when (val quizResource = viewModel.getQuizDetail(
            viewModel.quizId,
            viewModel.getUserFlow.getUserFlow().first().uuid
        )) {
            is Result.Failure.GeneralFailure -> {
                viewModel.uiEvents.value = ConsumableEvent(QuizDetailViewModel.Event.Confirmed())
                viewModel.isLoading.value = false
            }

            is Result.Failure.ConnectionFailure -> {
                viewModel.uiEvents.value = ConsumableEvent(QuizDetailViewModel.Event.Dismissed())
                viewModel.isLoading.value = false
            }

            is Result.Success<QuizDetailModel> -> {
                viewModel.isLoading.value = false
                val quiz = quizResource.data
                viewModel.quizDetailModel = quiz
                // Group ids become the related ids that downloadRelated uses at the end of this
                // branch.
                replaceContents(viewModel.relatedIds, quiz.groups.map { it.id })
                viewModel.legoTracking.picker.challenge().trackContentView(quiz.id, quiz.title, null)
                // Only the active campaign state is looked up. When it is absent, videoPlaybackModel
                // keeps whatever value it had and createDetailItems receives null.
                val campaignData = quiz.campaignData.get(CampaignState.CampaignStateActive)
                if (campaignData != null) {
                    // The cast assumes active campaign data is always the PeppyPals kind. Any
                    // other subtype throws here.
                    val peppyDataItem = campaignData as CampaignData.PeppyPals
                    viewModel.videoPlaybackModel = VideoPlaybackModel(
                        quiz.id,
                        quiz.title,
                        peppyDataItem.primaryImage,
                        quiz.themeName,
                        peppyDataItem.adaptiveVideoSource
                    )
                }
                viewModel.status.value = quiz.header
                viewModel.quizTitle.value = quiz.title
                viewModel.quizAccess.value = quiz.groupColor
                // Detail items are built only after the model and campaign data are known, and
                // they replace the whole list.
                viewModel.detailItems.value = viewModel.createDetailItems(
                    quiz,
                    campaignData
                )
                val quizId = viewModel.quizId
                // Each comment emission is merged into the current list. If the list is null, it
                // stays null. Collection continues until scope is cancelled.
                viewModel.commentDelegate.observeComments(quizId).onEach { comments ->
                    viewModel.detailItems.value = viewModel.detailItems.value?.let { mergeComments(it, comments) }
                }.launchIn(scope)

                viewModel.commentDelegate.reportComment(
                    quizId,
                    "Quiz"
                )
                // Runs after relatedIds is filled above, so it sees this quiz's group ids.
                viewModel.downloadRelated(false)
            }
        }
    }
}
