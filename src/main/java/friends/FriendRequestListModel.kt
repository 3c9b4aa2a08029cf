/*
 * One batch of friend requests, with an optional total and a nullable nextBatch value.
 */
package friends

data class FriendRequestListModel(
    val items: List<FriendRequest>,
    val total: Int? = null,
    val nextBatch: String?
)
