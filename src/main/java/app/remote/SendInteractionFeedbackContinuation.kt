package app.remote

import app.feedback.SimpleFeedbackRequest
import app.onboarding.todo.TodoListItem

/**
 * The request is built from the item's code value and tutorial key. tutorialKey needs _this as its
 * receiver, hence the run.
 */
suspend fun sendInteractionFeedback(
	_this: FeedbackRemoteSource,
	todoListItem: TodoListItem
) = run {

	val feedbackDomainModel = SimpleFeedbackRequest(
		todoListItem.code.value.toString(), _this.run { todoListItem.tutorialKey() })
	_this.api.sendInteractionFeedback(feedbackDomainModel)
}
