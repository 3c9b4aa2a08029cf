/*
 * Sends positive feedback for an onboarding to-do item to the feedback API, pairing the item's
 * code as text with a key string chosen for that item.
 */
package app.remote

import app.feedback.SimpleFeedbackRequest
import app.onboarding.todo.TodoListItem
import app.api.FeedbackApi

/**
 * Source to interact with [FeedbackApi]
 */
class FeedbackRemoteSource(val api: FeedbackApi) {
    suspend fun sendPositiveFeedback(tutorial : TodoListItem): Unit =
         api.sendFeedback(
                SimpleFeedbackRequest(tutorial.code.toString(), tutorialKey(tutorial)))

     /**
      * Each listed item has a fixed key, and any other item gets "invalidTutorial", which is still
      * sent rather than rejected.
      */
     internal fun tutorialKey(tutorial: TodoListItem) : String {
        return when(tutorial) {
            TodoListItem.SHARE_SOMETHING -> "upload"
            TodoListItem.ADD_FRIEND -> "addFriend"
            TodoListItem.NON_VPC_COMMENTING -> "addComment"
            TodoListItem.TUTORIAL_FEATURE -> "tutorialList"
            TodoListItem.MODERATION_TUTORIAL -> "tutorials.moderation"
            TodoListItem.BRICKMATION -> "tutorials.brickmation"
            else -> "invalidTutorial"
        }
    }
}
