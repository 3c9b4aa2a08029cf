package events

import app.onboarding.todo.TodoListItem

/**
 * An app-wide event that GlobalEventManager hands from any screen to whoever observes it (the main
 * activity, the profile, the feed).
 */
sealed class GlobalEvent {
    data class NavigationRequest(val value: Destination) : GlobalEvent() {
        enum class Destination { CONTENT_FEED, REELS, SHOW_TAB_BAR, SEARCH, RESTORE_TAB_BAR }
    }

    object ReviewRequest : GlobalEvent()

    data class ShowDialog(val dialog: GlobalDialog) : GlobalEvent()

    data class SurveyTrigger(val value: he.SurveyTrigger) : GlobalEvent()

    data class TodoListItemSelected(val todoListItem: TodoListItem) : GlobalEvent()

    data class UnlockReward(val type: RewardType) : GlobalEvent()
}
