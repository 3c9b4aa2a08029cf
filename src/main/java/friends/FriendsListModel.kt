/*
 * Same shape as the request batch model, but it holds Friend items instead.
 */
package friends

data class FriendsListModel(
    val items: List<Friend>,
    val total: Int? = null,
    val nextBatch: String?
)
