/*
 * Loads a group's detail and combines it with whether the user follows that group, using an
 * in-memory list of followed groups that execute clears and getFollowedGroups refills.
 * getGroupDetail reads that list first and only fetches it when it is null. Follow and unfollow
 * each run in a supervisor scope with a handler that ignores uncaught errors, so a failing
 * background refresh does not fail the call.
 */
package app.groupdetail2

import android.net.Uri
import app.auth2.ActionRunner
import app.errors.PlainIoException
import app.groupdetail.ContentType
import app.social.followers.FollowersRemoteSource
import app.tracking.DataInvalidator
import app.ui.stripParagraphTags
import groups.FollowedGroup
import groups.FollowedGroupsResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import app.context.unwrapResponse
import livedata.Result
import retrofit2.Response
import java.util.Locale
import java.util.UUID

class GroupDetailRepository(val dataSource: FollowersRemoteSource, private val remoteSource: GroupDetailRemoteSource) :
    ActionRunner {

    /**
     * Null means not yet loaded or cleared by execute; an empty list still counts as loaded and
     * skips the fetch in getGroupDetail.
     */
    private var followedGroups: List<FollowedGroup>? = null

    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        // Clearing makes the next getGroupDetail fetch the followed groups again.
        followedGroups = null
    }

    internal suspend fun getFollowedGroups(): FollowedGroupsResponse =
        withContext(Dispatchers.IO) { dataSource.getFollowingRelationships() }
            .unwrapResponse()
            .also { this.followedGroups = it.groups }

    internal suspend fun getGroupDetail(groupId: UUID): GroupDetailModel {
        val groupDetailResponse = withContext(Dispatchers.IO) { GroupDetailByIdFetcher(remoteSource, groupId).run() }.unwrapResponse()
        val followedGroups = followedGroups ?: getFollowedGroups().groups
        // If the groups list is null, followed becomes false rather than null.
        val followed = followedGroups?.find { it.id == groupId } != null
        val id = groupDetailResponse.id
        val title = groupDetailResponse.title
        val description = groupDetailResponse.description
        val theme = groupDetailResponse.theme
        // All four fields are required; if any is missing, PlainIoException is thrown instead of
        // building a partial model.
        if (id != null && title != null && description != null && theme != null) {
            return GroupDetailModel(
                id,
                title,
                stripParagraphTags(description),
                theme.bannerImage?.wide,
                theme.bannerImage?.normal,
                Uri.parse(theme.boxLogo),
                createColor(theme.color),
                followed,
                groupDetailResponse.subsections?.mapNotNull { it.toContentType() }
                    ?: buildList {
                        // This default list is used only when subsections is null; an empty list
                        // from the server stays empty and gets no defaults.
                        add(ContentType.HUB)
                        add(ContentType.ALBUM)
                        add(ContentType.VIDEO)
                        add(ContentType.CHALLENGES)
                        // Only this group shows the character tab by default
                        if (id == UUID.fromString("0e1d8e15-b7fb-49dd-aee4-91ef5a4984b1")) {
                            add(ContentType.CHARACTER)
                        }
                        add(ContentType.ARTICLE)
                        add(ContentType.SETS)
                    }.toList()
            )
        } else {
            throw PlainIoException()
        }
    }

    /**
     * Follows the group, then refreshes the followed groups without waiting for them.
     */
    suspend fun followGroup(groupId: UUID): Result<Response<Unit>> =
        withContext(CoroutineExceptionHandler { _, _ -> }) {
            // follow() is an extension on CoroutineScope, so with supplies the action as receiver
            // and the supervisor scope becomes the scope for its background refresh.
            supervisorScope { with(FollowGroupAction(this@GroupDetailRepository, groupId)) { follow() } }
        }

    suspend fun unfollowGroup(groupId: UUID): Result<Response<Unit>> =
        withContext(CoroutineExceptionHandler { _, _ -> }) {
            // UnfollowGroupCoroutine is invoked with the supervisor scope as its argument.
            supervisorScope { UnfollowGroupCoroutine(this@GroupDetailRepository, groupId)(this) }
        }

    // Unknown subsection names map to null and are skipped
    private fun String.toContentType(): ContentType? =
        when (lowercase(Locale.ENGLISH)) {
            "article" -> ContentType.ARTICLE
            "hubcampaign" -> ContentType.HUB
            "product" -> ContentType.SETS
            "ugc" -> ContentType.ALBUM
            "video" -> ContentType.VIDEO
            "challenge_competition" -> ContentType.CHALLENGES
            "character" -> ContentType.CHARACTER
            else -> null
        }

}
