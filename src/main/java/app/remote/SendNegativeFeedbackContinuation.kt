/*
 * Sends negative feedback for a to-do item, built from its code string and tutorial key.
 */
package app.remote

import app.feedback.SimpleFeedbackRequest
import app.onboarding.todo.TodoListItem

suspend fun FeedbackRemoteSource.sendNegativeFeedback(
	todoListItem: TodoListItem
) = run {

	val feedbackDomainModel = SimpleFeedbackRequest(
		todoListItem.code.toString(),
		tutorialKey(todoListItem)
	)
	api.sendNegativeFeedback(feedbackDomainModel)
}
