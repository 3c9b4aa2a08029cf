package group

import app.errors.PlainIoException
import app.group.GroupItemResponse
import app.group.GroupModel
import java.util.UUID

/**
 * A group without id or title throws PlainIoException, which the repository catches to skip it.
 * The two lambdas tell, by group id, whether the user follows the group and whether it counts as
 * protected (joined-only) for them.
 */
fun GroupItemResponse.toGroupModel(
    isFollowed: (UUID) -> Boolean,
    isJoined: (UUID) -> Boolean
): GroupModel {
    val groupId = id ?: throw PlainIoException()
    return GroupModel(
        id = groupId,
        title = title ?: throw PlainIoException(),
        protected = isJoined(groupId),
        imageUrl = image.orEmpty(),
        followed = isFollowed(groupId)
    )
}
