package events

/**
 * What a GlobalEvent.Action asks for.
 */
enum class GlobalEventType {
    FINISH_ACTIVITY,
    NotificationItemClicked,
    CommentAdded
}
