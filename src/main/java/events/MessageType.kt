package events

/**
 * What a GlobalEvent.Message tells: the user did something that may unlock a reward.
 */
enum class MessageType {
    LikeSomething
}
