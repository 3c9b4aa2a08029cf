package app.social.model

/**
 * Both counts travel together, and as a data class it compares by value.
 */
data class TotalFriendRequestsAndFriends(
    val friendRequests: Int,
    val friends: Int
)

/** The name the friends store and remote source use for the same pair of totals. */
typealias FriendCounts = TotalFriendRequestsAndFriends
