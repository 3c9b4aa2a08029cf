/*
 * Lets the user pick up to ten people to mention during upload. The selection is kept in an upload
 * view model that this fragment shares with its host activity. When the view is created, the
 * fragment restores the current selection from that view model. It then listens for dialog events
 * and leaves the screen when a moderation reminder tip arrives. Submitting writes the chosen
 * mentions back into the shared view model and pops back.
 */
package com.alnolin.common.legolife.feature.upload.mention

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import javax.inject.Inject
import javax.inject.Provider
import mention.EmptyStateUiModel
import mention.MentioningHintUiModel
import app.upload.di.UploadMentioningFragmentBase
import app.mentions.MentionedUserModel

class UploadFlowMentioningFragment : UploadMentioningFragmentBase() {

    @Inject
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadViewModelModule>

    /**
     * The view model is scoped to the activity, so every fragment of the upload flow in that
     * activity gets the same instance. The factory needs the activity as a
     * SavedStateRegistryOwner, and the cast throws if the host is not one.
     */
    private val viewModel: UploadFlowViewModel by activityViewModels {
        uploadFlowViewModelFactoryProvider.get().createFactory(activity as SavedStateRegistryOwner)
    }

    override val maxSelection: Int
        get() = 10

    override val emptyStateUiModel: EmptyStateUiModel
        get() = EmptyStateUiModel(
            resources.getString(R.string.uploadFlow_mentioning_noContentTextTop),
            resources.getString(R.string.uploadFlow_mentioning_noContentTextBottom)
        )

    override val hintUiModel: MentioningHintUiModel
        get() = MentioningHintUiModel(
            String.format(resources.getString(R.string.uploadFlow_mentioning_mainHint), maxSelection),
            resources.getString(R.string.uploadFlow_mentioning_secondaryHint)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialogs.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { state ->
                when (state) {
                    // Only the moderation reminder tip closes this screen; every other dialog
                    // state is ignored here.
                    UploadFlowViewModel.ModerationTip.ModerationReminderTipState -> {
                        findNavController().popBackStack()
                    }
                    else -> Unit
                }
            }
        }
        // Preselects the ids already held by the shared view model, so reopening the screen shows
        // the earlier choices.
        restoreSelection(viewModel.getAlbumIds().toList())
    }

    override fun submitMentions(mentions: List<MentionedUserModel>) {
        // The selection is stored before popping, so the previous screen reads the updated list
        // when it is shown again.
        viewModel.mutableAlbums.value = mentions
        findNavController().popBackStack()
    }
}
