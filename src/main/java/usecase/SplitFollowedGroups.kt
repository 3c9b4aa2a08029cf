package usecase

import app.group.GroupModel
import app.usecase.GetGroupsSeparatedByFollowedUseCase
import livedata.Result
import java.util.UUID

/**
 * The groups split into followed and other groups; a first upload gets them in popular order,
 * shuffled, and protected groups stay only when their id is among the picked ones.
 */
suspend fun splitFollowedGroups(
    groupsSeparatedByFollowed: GetGroupsSeparatedByFollowedUseCase,
    forceRefresh: Boolean,
    firstUpload: Boolean,
    pickedGroups: List<UUID>
): Result<Pair<List<GroupModel>, List<GroupModel>>> = groupsSeparatedByFollowed(
    explicitRefresh = forceRefresh,
    sortByPopularAndShuffled = firstUpload,
    publicGroups = pickedGroups
)
