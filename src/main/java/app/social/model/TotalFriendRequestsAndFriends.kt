package app.social.model

/**
 * Both counts travel together, and as a data class it compares by value.
 */
data class TotalFriendRequestsAndFriends(
    val friendRequests: Int,
    val friends: Int
)
