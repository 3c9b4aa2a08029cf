package app.remote

import app.feedback.SimpleFeedbackRequest
import app.onboarding.todo.TodoListItem

/**
 * Builds the same request as sendInteractionFeedback, but sends it to the negative feedback
 * endpoint.
 */
suspend fun sendNegativeFeedback(
	_this: FeedbackRemoteSource,
	todoListItem: TodoListItem
) = run {

	val feedbackDomainModel = SimpleFeedbackRequest(
		todoListItem.code.value.toString(),
		_this.run { todoListItem.tutorialKey() }
	)
	_this.api.sendNegativeFeedback(feedbackDomainModel)
}
