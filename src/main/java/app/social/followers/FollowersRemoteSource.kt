/*
 * Wraps FollowersApi so that each request runs on Dispatchers.IO. Every request is fixed to the
 * Tag entity type: it lists followed tags, or follows or unfollows one tag by id. Callers get the
 * raw Response back and check its status themselves.
 */
package app.social.followers

import com.alnolin.common.legolife.models.FollowingEntityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.UUID

class FollowersRemoteSource(private val api: FollowersApi) {

    suspend fun getFollowingRelationships() = withContext(Dispatchers.IO) {
        // Requests page 1 with Int.MAX_VALUE as the page size, so one call asks for every followed
        // tag.
        api.fetchFollowing(FollowingEntityType.Tag, page = 1, Int.MAX_VALUE)
    }

    suspend fun follow(targetId: UUID): Response<Unit> {
        return withContext(Dispatchers.IO) {
            api.follow(FollowersRequest(
                targetId = targetId,
                targetObjectType = FollowingEntityType.Tag
            ))
        }
    }

    suspend fun unfollow(targetId: UUID): Response<Unit> {
        return withContext(Dispatchers.IO) {
            api.unfollow(FollowersRequest(
                targetId = targetId,
                targetObjectType = FollowingEntityType.Tag
            ))
        }
    }
}
