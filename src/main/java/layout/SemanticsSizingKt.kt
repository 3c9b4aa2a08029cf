/*
 * Adds range and state entries to a SizingBuilder from a semantics node's configuration. For a
 * node with collection info, both builders keep only the children that have a Selected key. They
 * then ask isLinearlyArranged whether those children line up along one axis, and that answer
 * decides which argument receives the count.
 */
package layout

import geometry.PackedFloatPair
import geometry.pack
import semantics.SemanticsKeys
import semantics.SemanticsTreeNode
import semantics.getOrNull
import sizing.SizingBuilder
import kotlin.math.abs

/**
 * Compares how far neighbouring nodes move along x and along y, in the given order. The group
 * counts as linear when the total horizontal movement exceeds the vertical movement.
 */
internal fun isLinearlyArranged(sortedChildrenInGroup: List<SemanticsTreeNode>): Boolean {

    if (sortedChildrenInGroup.size < 2) {
        // trivially linear
        return true
    }

    fun computeDifferencesBetweenNeighbours(): List<PackedFloatPair> {
        if (sortedChildrenInGroup.size == 0 || sortedChildrenInGroup.size == 1) return listOf()
        return sortedChildrenInGroup.zipWithNext()
            .map {
                pack(
                    abs(it.first.bounds.offset.x - it.second.bounds.offset.x),
                    abs(it.first.bounds.offset.y - it.second.bounds.offset.y)
                )
            }
    }


    // Sums the per-axis gaps. No division is needed because both axes would share the same
    // divisor, so the comparison below would not change.
    fun computeAverageDistanceBetweenNeighbours(differencesBetweenNeighbours: List<PackedFloatPair>):
            PackedFloatPair {
        if (differencesBetweenNeighbours.size == 1) return differencesBetweenNeighbours.first()
        return differencesBetweenNeighbours.reduce { sum, difference -> sum + difference }
    }

    val averageDifferences = computeAverageDistanceBetweenNeighbours(
        computeDifferencesBetweenNeighbours()
    )

    // Example: offsets (0,0), (100,0) and (200,5) give gaps (100,0) and (100,5), which sum to
    // (200,5). Since 5 < 200, the group is linear. Equal sums return false.
    return averageDifferences.y < averageDifferences.x

}

internal fun hasRangeOrCollectionInfo(node: SemanticsTreeNode): Boolean {
    return node.config.getOrNull(SemanticsKeys.ProgressBarRangeInfo) != null ||
        node.config.getOrNull(SemanticsKeys.CollectionInfo) != null
}

/**
 * Adds range info: empty when the node has progress bar range info, otherwise sized by the
 * node's selected children when it has collection info.
 */
internal fun addIndeterminateRange(builder: SizingBuilder, node: SemanticsTreeNode) {
    val progressBarRangeInfo = node.config.getOrNull(SemanticsKeys.ProgressBarRangeInfo)
    // Progress bar range info takes priority, so any collection info on the same node is ignored.
    if (progressBarRangeInfo != null) {
        builder.add(
            SizingBuilder.Range.create(
                0,
                0,
                0
            )
        )
    } else {
        val nodes: MutableList<SemanticsTreeNode> = mutableListOf()
        if (node.config.getOrNull(SemanticsKeys.CollectionInfo) != null) {
            nodes.addAll(node.children.filter {
                it.config.contains(SemanticsKeys.Selected)
            })
        }
        // No range is added when the node lacks collection info or none of its children has a
        // Selected key.
        if (nodes.isEmpty()) {
            return
        }
        // Example: three selected children in a row give Range.create(1, 3, 0), and the same
        // children stacked vertically give Range.create(3, 1, 0).
        val isLinearlyArranged = isLinearlyArranged(nodes)
        builder.add(
            SizingBuilder.Range.create(
                if (isLinearlyArranged) 1 else nodes.size,
                if (isLinearlyArranged) nodes.size else 1,
                0
            )
        )
    }
}


/**
 * Adds range state for the node and its position among its parent's selected children.
 */
internal fun addRangeState(builder: SizingBuilder, node: SemanticsTreeNode) {
    // RangeInfo alone yields an all-zero state that carries the node's Selected value, which falls
    // back to false.
    val rangeInfo = node.config.getOrNull(SemanticsKeys.RangeInfo)
    if (rangeInfo != null) {
        builder.addState(
            SizingBuilder.State.create(
                0,
                0,
                0,
                0,
                node.config.getOrElse(SemanticsKeys.Selected, AlwaysFalseSupplier)
            )
        )
    }
    // A node without a parent gets no position state. A node whose parent has collection info can
    // receive this second state after the one above.
    val parent = node.parent ?: return
    if (parent.config.getOrNull(SemanticsKeys.CollectionInfo) != null) {
        val parentProgressBarRangeInfo = parent.config.getOrNull(SemanticsKeys.ProgressBarRangeInfo)

        if (!node.config.contains(SemanticsKeys.Selected)) {
            return
        }

        var selectedUntilThis = 0
        val nodes = parent.children.filter {
            it.config.contains(SemanticsKeys.Selected)
        }
        // The index counts selected siblings that come before this node in child order.
        for (n in nodes) {
            // Layout nodes are compared by identity, not equality, to find this node among the
            // filtered siblings.
            if (n.layoutNode === node.layoutNode) {
                break
            }
            selectedUntilThis++
        }

        if (nodes.isEmpty()) {
            return
        }
        val isLinearlyArranged = isLinearlyArranged(nodes)

        // Example: for the third selected sibling, selectedUntilThis is 2, giving State.create(0,
        // 1, 2, 1, ...) in a linear group and State.create(2, 1, 0, 1, ...) otherwise.
        val from = if (isLinearlyArranged) 0 else selectedUntilThis
        val count = if (isLinearlyArranged) selectedUntilThis else 0

        builder.addState(
            SizingBuilder.State.create(
                from,
                1,
                count,
                1,
                node.config.getOrElse(SemanticsKeys.Selected, AlwaysFalse)
            )
        )
    }
}
