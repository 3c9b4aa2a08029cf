package app.remote

import app.feedback.SimpleFeedbackRequest
import app.onboarding.todo.TodoListItem
import app.api.FeedbackApi

/**
 * Source to interact with [FeedbackApi]
 */
class FeedbackRemoteSource(val api: FeedbackApi) {
    /**
     * The item's code is sent as a string next to its mapped key.
     */
    suspend fun sendPositiveFeedback(tutorial : TodoListItem): Unit =
         api.sendFeedback(
                SimpleFeedbackRequest(tutorial.code.toString(), tutorialKey(tutorial)))

     /**
      * Every item outside the six listed is sent as "invalidTutorial" instead of failing.
      */
     internal fun tutorialKey(tutorial: TodoListItem) : String {
        return when(tutorial) {
            TodoListItem.TAKE_PHOTO -> "upload"
            TodoListItem.ADD_FRIENDS -> "addFriend"
            TodoListItem.WRITE_COMMENT -> "addComment"
            TodoListItem.YOUR_TUTORIALS -> "tutorialList"
            TodoListItem.FIND_MODERATION -> "tutorials.moderation"
            TodoListItem.FIND_BRICKMATION -> "tutorials.brickmation"
            else -> "invalidTutorial"
        }
    }
}
