/*
 * Per-item like state, pairing locally adjusted values with the originally fetched ones.
 */
package likes

import java.util.UUID

data class LikeFlowData (
    val id: UUID,
    val isLiked: Boolean,
    val localLikeCount: Long,
    val originalLikeCount: Long,
    val wasOriginalLiked: Boolean
)
