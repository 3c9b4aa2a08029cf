/*
 * Makes the action callable as a function that passes batchId to getNpcAvatarBackgroundColor and
 * returns its result.
 */
package app.repository

import java.util.UUID

class LoadMoreSearchBatchAction(
    private val searchRepo: SearchRepository,
    private val batchId: UUID
) {

    suspend operator fun invoke() =
        searchRepo.npcsRepository.getNpcAvatarBackgroundColor(batchId)

}
