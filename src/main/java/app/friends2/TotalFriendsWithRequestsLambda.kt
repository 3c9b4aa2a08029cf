/*
 * Returns the friends and request counts unchanged as a pair; null counts pass through.
 */
package app.friends2

class TotalFriendsWithRequestsLambda {

    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke(
        friendsCount: Int?,
        requestsCount: Int?,
    ): Pair<Int?, Int?> {
        return friendsCount to requestsCount
    }
}
