package app.usecase

import app.detail.adapter.FeedContent
import app.repository.SetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import setdetail.inspiration.SetDetailResultData

/**
 * Whether a set is in the user's inventory, read from the set repository's registration flags.
 */
class SetDetailUseCase(
    private val setDetailRepository: SetRepository,
) {
    fun getIsSetAdded(setNumber: String): Flow<Boolean> =
        setDetailRepository.selections.map { it[setNumber] == true }

    /**
     * A set known only by a scan result code has no set number yet and counts as not added.
     */
    suspend operator fun invoke(existingData: FeedContent.SetContent): Boolean {
        val setNumber = (existingData.setData as? SetDetailResultData.SetNumberData)?.setNumber ?: return false
        return setDetailRepository.selections.value[setNumber] == true
    }
}
