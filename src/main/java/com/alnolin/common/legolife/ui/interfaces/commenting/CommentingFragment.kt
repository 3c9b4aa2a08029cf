/*
 * A mention-picking screen built on CommentBaseFragment that supplies the empty-state text, the
 * hint text and a cap of 10 selections. The chosen user ids go into an activity-scoped
 * CommentIdsViewModel, and the screen then pops itself. While attached, it replaces the text of
 * the activity's commenting_title view.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.mentions.MentionedUserModel
import app.ui.popBackStackIfAttached
import com.alnolin.common.legolife.R
import javax.inject.Provider
import javax.inject.Inject
import mention.EmptyStateUiModel
import mention.MentioningHintUiModel
import mentioning.CommentBaseFragment
import commenting.CommentIdsViewModel

class CommentingFragment : CommentBaseFragment() {
    @Inject
    lateinit var mentioningViewModelFactoryProvider: Provider<CommentViewModelFactories>
    /**
     * Activity scope lets the ids written here outlive this fragment, so another fragment of the
     * same activity that asks for this view model type reads the same commentIds.
     */
    private val viewModel: CommentIdsViewModel by activityViewModels {
        mentioningViewModelFactoryProvider.get()
        CommentViewModelFactories.CommentViewModelFactory()
    }
    private var savedTitle: CharSequence? = null

    /**
     * Keeps the activity's current title so onDetach can put it back. If the title view is absent,
     * nothing is saved or changed.
     */
    override fun onAttach(context: Context) {
        requireActivity().findViewById<TextView>(R.id.commenting_title)?.let {
            savedTitle = it.text
            it.setText(R.string.uploadFlow_mentioning_title)
        }
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores whatever ids were picked last time, so reopening the screen shows the earlier
        // selection.
        setPreselectedIds(viewModel.commentIds.value)
    }

    override fun getEmptyStateText(): EmptyStateUiModel {
        return EmptyStateUiModel(
            getResources().getString(R.string.uploadFlow_mentioning_noContentTextTop),
            getResources().getString(R.string.uploadFlow_mentioning_noContentTextBottom)
        )
    }

    override fun getHintText(): MentioningHintUiModel {
        return MentioningHintUiModel(
            String.format(getResources().getString(R.string.uploadFlow_mentioning_mainHint), 10),
            getResources().getString(R.string.uploadFlow_mentioning_secondaryHint)
        )
    }

    override fun getMaxSelections(): Int {
        return 10
    }

    override fun onMentionsSelected(mentioningUsers: List<MentionedUserModel>) {
        // Only the ids are kept, not the full user models, and they are written before the screen
        // leaves.
        viewModel.commentIds.value = mentioningUsers.map { it.id }
        popBackStackIfAttached()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        savedTitle?.let {
            // A blank saved title is not restored. For example, if the title view was empty at
            // attach, it keeps the mentioning title after detach.
            if (!it.isBlank())
                requireActivity().findViewById<TextView>(R.id.commenting_title)?.text = it
        }
        super.onDetach()
    }
}
