/*
 * Holds state for sharing one item, identified by its id and content type. It keeps the selected
 * user ids as LiveData, which starts as an empty list, and an EventFlow that carries share events.
 */
package app.sharing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.share.ShareMentionUseCase
import app.ui.EventFlow
import com.alnolin.common.legolife.feature.detail.common.share.ShareEvent
import java.util.UUID

internal class ShareViewModel(
    val itemId: UUID,
    val contentType: String,
    @Suppress("unused")
    internal val shareMentionUseCase: ShareMentionUseCase
) : ViewModel() {
    // Data fields
    val selectedUserIds = MutableLiveData<List<UUID>>(emptyList())

    // Event channels
    val shareResults = EventFlow<ShareEvent>()
}
