/*
 * Orders the pinned group before all others, then followed before unfollowed; ties return 0, so
 * stable sorts keep the original order.
 */
package app.usecase

import app.group.GroupModel
import app.group.PinnedGroup

object GroupComparator : Comparator<GroupModel> {
    override fun compare(a: GroupModel, b: GroupModel): Int =
        when {
            a.id == PinnedGroup.ID && b.id != PinnedGroup.ID -> -1
            a.id != PinnedGroup.ID && b.id == PinnedGroup.ID -> 1
            a.followed && !b.followed -> -1
            b.followed && !a.followed -> 1
            else -> 0
        }
}
