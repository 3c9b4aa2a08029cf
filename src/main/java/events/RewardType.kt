package events

/**
 * The kind of reward a GlobalEvent.UnlockReward announces.
 */
enum class RewardType {
    Achievement
}
