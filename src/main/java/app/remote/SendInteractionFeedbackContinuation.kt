package app.remote

import app.feedback.SimpleFeedbackRequest
import app.onboarding.todo.TodoListItem

/**
 * The request is built from the item's code value and tutorial key.
 */
suspend fun FeedbackRemoteSource.sendInteractionFeedback(
	todoListItem: TodoListItem
) = run {

	val feedbackDomainModel = SimpleFeedbackRequest(
		todoListItem.code.toString(), tutorialKey(todoListItem))
	api.sendInteractionFeedback(feedbackDomainModel)
}
