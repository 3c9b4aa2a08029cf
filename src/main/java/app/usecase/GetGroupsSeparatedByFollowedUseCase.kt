package app.usecase

import app.group.GroupModel
import app.repository.GroupRepository
import java.util.UUID

class GetGroupsSeparatedByFollowedUseCase(
    val groupRepository: GroupRepository,
) {

    /**
     * When showPinnedGroups is true, protected groups missing from publicGroups are dropped.
     */
    fun split(
        groups: List<GroupModel>,
        showPinnedGroups: Boolean,
        publicGroups: List<UUID>
    ): Pair<List<GroupModel>, List<GroupModel>> {
        val myGroups = mutableListOf<GroupModel>()
        val otherGroups = mutableListOf<GroupModel>()

        // Input order is kept in both lists; empty input gives two empty lists.
        groups
            .filterNot { showPinnedGroups && it.protected && it.id !in publicGroups }
            .forEach { group ->
                if (group.followed) myGroups += group
                else otherGroups += group
            }

        return Pair(myGroups, otherGroups)
    }
}
