/*
 * Lets the user pick friends to share a content item with, feeding the share-specific texts and
 * selection limit into the shared mention-picking base and turning the picks into share requests.
 * The share view model belongs to this fragment and is built from the content id, content type and
 * repository, while the mention view model is shared with the activity. Picks go from
 * submitMentions into the share view model, and its results come back through onViewCreated. Each
 * result updates the activity-wide loading flag and is passed on to the activity's events.
 */
package com.alnolin.common.legolife.feature.detail.common.share

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.R
import feed.ui.MissingExtraArgumentException
import app.mentions.MentionedUserModel
import com.alnolin.common.legolife.feature.detail.common.share.ShareFragmentBase as BaseShareFragment
import app.sharing.ShareViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import mention.EmptyStateUiModel
import mention.MentioningHintUiModel
import app.ui.boldSegment
import javax.inject.Provider
import com.alnolin.common.legolife.feature.detail.common.share.shareCreation as createShares

class ShareFragment : BaseShareFragment() {

    /**
     * Must be set before shareViewModel is first read, since the factory lambda calls get() on it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentViewModelProvider: Provider<ShareViewModelFactories>

    private val shareViewModel: ShareViewModel by viewModels {
        val factories = fragmentViewModelProvider.get()
        // Runs once, on first access. A missing id or type argument, or an id stored as something
        // other than a UUID, throws MissingExtraArgumentException.
        ShareViewModelFactories.ShareViewModelFactory(
            arguments?.getSerializable(ARGUMENT_KEY_SHARE_CONTENT_ID) as? UUID
                ?: throw MissingExtraArgumentException(ARGUMENT_KEY_SHARE_CONTENT_ID),
            arguments?.getString(ARGUMENT_KEY_SHARE_CONTENT_TYPE)
                ?: throw MissingExtraArgumentException(ARGUMENT_KEY_SHARE_CONTENT_TYPE),
            factories.shareRepository
        )
    }
    private val shareMentionViewModel: ShareMentioningViewModel by activityViewModels()

    override val emptyStateUiModel: EmptyStateUiModel get() {
        return EmptyStateUiModel(
            resources.getString(R.string.editorialShare_friendSelection_noContentTextTop),
            resources.getString(R.string.editorialShare_friendSelection_noContentTextBottom)
        )
    }

    /**
     * Computed on every read. The title argument fills the secondary hint's format string and is
     * also passed to boldSegment as its second argument; a missing title throws.
     */
    override val hintUiModel: MentioningHintUiModel get() {
        return MentioningHintUiModel(
            resources.getString(R.string.editorialShare_friendSelection_mainHint),
            boldSegment(String.format(
                resources.getString(R.string.editorialShare_friendSelection_secondaryHint),
                arguments?.getString(ARGUMENT_KEY_SHARE_CONTENT_ITEM_TITLE)
                    ?: throw MissingExtraArgumentException(ARGUMENT_KEY_SHARE_CONTENT_ITEM_TITLE)
            ),
                arguments?.getString(ARGUMENT_KEY_SHARE_CONTENT_ITEM_TITLE)
                    ?: throw MissingExtraArgumentException(ARGUMENT_KEY_SHARE_CONTENT_ITEM_TITLE)
            )
        )
    }

    /**
     * Int.MAX_VALUE puts no practical cap on how many friends can be picked.
     */
    override val maxSelection: Int get() = MAX_USER_COUNT_SHARE

    override fun submitMentions(users: List<MentionedUserModel>) {
        val viewModel = shareViewModel
        // Saved before the shares are launched so that a recreated view can restore the same picks
        // in onViewCreated.
        viewModel.selectedUserIds.value = users.map { it.id }

        // Create the shares for the chosen users
        viewModel.viewModelScope.launch {
            viewModel.createShares(users)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareViewModel.shareResults.consume(viewLifecycleOwner) { event: ShareEvent ->
            val isFinalEvent =
                event == ShareEvent.ShowPrimaryDialogEvent || event == ShareEvent.ShowSecondaryDialogEvent || event == ShareEvent.CloseEvent
            // Both dialog events and CloseEvent end loading, and NoOpEvent starts it. Any other
            // event leaves the flag as it is, and every event is then forwarded to the
            // activity-scoped events.
            when {
                isFinalEvent -> shareMentionViewModel.loading.value = false
                event == ShareEvent.NoOpEvent -> {
                    shareMentionViewModel.loading.value = true
                }
            }
            shareMentionViewModel.events.tryEmit(event)
        }
        // A null selection is treated as an empty list, so nothing is restored.
        restoreSelection(shareViewModel.selectedUserIds.value ?: emptyList())
    }

    companion object {
        private const val ARGUMENT_KEY_SHARE_CONTENT_ID = "share_content_id"
        private const val ARGUMENT_KEY_SHARE_CONTENT_TYPE = "share_content_type"
        private const val ARGUMENT_KEY_SHARE_CONTENT_ITEM_TITLE = "share_content_item_title"
        private const val MAX_USER_COUNT_SHARE = Int.MAX_VALUE
    }
}
