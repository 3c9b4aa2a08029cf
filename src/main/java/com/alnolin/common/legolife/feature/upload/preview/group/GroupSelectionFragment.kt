/*
 * Shows the groups available for an upload in a grid and lets the user select up to three of them.
 * It leaves the screen when the selection is saved or when the upload flow raises a moderation
 * reminder. An activity-scoped upload-flow view model is passed into the factory of a
 * fragment-scoped group-selection view model. The selection is held twice: as group objects in the
 * view model's selectedGroups and as id strings in the adapter's selectedIds. The click handler
 * updates both together. Group data reaches the screen through a LiveData observer that rebuilds
 * the adapter's items after loadGroups is called.
 */
package com.alnolin.common.legolife.feature.upload.preview.group

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import analytics.AnalyticsTracker
import app.fragment.InjectableFragment as BaseFragment
import app.databinding.PreviewGroupListBinding
import androidx.navigation.fragment.NavHostFragment
import app.imageloading.ImageLoader
import app.sound.SoundEffectPlayer
import app.ui.isLandscape
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel
import com.alnolin.common.legolife.feature.upload.UploadViewModelModule
import javax.inject.Inject
import javax.inject.Provider

class GroupSelectionFragment :
    BaseFragment(R.layout.fragment_upload_group_selection) {

    @Inject lateinit var viewModelFactoryProvider:
            Provider<PreviewGroupModule>

    @Inject lateinit var uploadFlowViewModelFactoryProvider:
            Provider<UploadViewModelModule>

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var soundService: SoundEffectPlayer

    /**
     * This is scoped to the activity, so every fragment under the same activity gets the same
     * instance. It is created on first access, and the factory receives the hosting activity as
     * its saved-state owner.
     */
    private val uploadFlowViewModel: UploadFlowViewModel by activityViewModels {
        uploadFlowViewModelFactoryProvider.get()
                .createFactory(activity as SavedStateRegistryOwner)
    }

    /**
     * Creating this view model also creates uploadFlowViewModel, because the factory takes it as
     * an argument. Only groupRepo is read from the injected module.
     */
    private val groupSelectionViewModel: GroupSelectionViewModel by viewModels {
        viewModelFactoryProvider.get().let { module ->
            PreviewGroupModule.PreviewGroupViewModelFactory(
                uploadFlowViewModel,
                module.groupRepo
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Binds to the view that is already inflated. Setting the lifecycle owner lets
        // LiveData-backed binding expressions update while the view lifecycle is active.
        val binding = PreviewGroupListBinding.bind(view).apply {
            setPreviewGroup(groupSelectionViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Takes a snapshot of the current selection as id strings and copies it into a new mutable
        // list for the adapter. After this point the click handler must keep this list in step
        // with the view model by hand.
        val initialSelectedIds = groupSelectionViewModel.selectedGroups
            .map { it.id.toString() }
            .toCollection(ArrayList())

        val adapter = GroupAdapter(
            imageLoader,
            initialSelectedIds
        ).apply {
            binding.recyclerView.adapter = this
        }
        val context = requireContext()
        // The grid has five columns in landscape and three in portrait.
        val spanCount = if (isLandscape()) 5 else 3
        val lm = GridLayoutManager(context, spanCount).also { gridLm ->
            gridLm.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A title row takes every column, for example all 3 cells in portrait, so
                        // it sits on its own line. Every other item takes a single cell.
                        return when (adapter.getItem(position)) {
                            is GroupAdapter.ListItem.TitleItem -> {
                                gridLm.spanCount
                            }
                            else -> {
                                1
                            }
                        }
                    }
                }
        }

        binding.recyclerView.apply {
            layoutManager = lm
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only horizontal spacing is applied. Each item gets the same dimension on
                    // both sides, so two neighbours end up separated by twice that dimension.
                    outRect.apply {
                        right = resources.getDimensionPixelSize(
                            R.dimen.upload_flow_group_item_spacing
                        )
                        left = resources.getDimensionPixelSize(
                            R.dimen.upload_flow_group_item_spacing
                        )
                    }
                }
            })
        }

        // Only SelectableGroupItem entries react to clicks. Titles and preselected GroupItem
        // entries fail the safe cast, and the click is ignored.
        adapter.onItemClickListener = { position ->
            (adapter.getItem(position) as? GroupAdapter.ListItem
                .SelectableGroupItem)?.group?.let { selectedGroup ->
                // At most three groups can be selected; selected ones can always be toggled off
                if (selectedGroup in
                    groupSelectionViewModel.selectedGroups ||
                    groupSelectionViewModel.selectedGroups.size <
                    3
                ) {
                    // Toggles the group in the view model: it is removed if already present and
                    // added otherwise.
                    groupSelectionViewModel.selectedGroups.apply {
                        if (contains(selectedGroup)) {
                            remove(selectedGroup)
                        } else {
                            if (!contains(selectedGroup)) {
                                add(selectedGroup)
                            }
                        }
                    }
                    // Mirrors the toggle into the adapter's id strings and then redraws only the
                    // clicked cell.
                    when (
                        val item = adapter.getItem(position)
                    ) {
                        is GroupAdapter.ListItem.SelectableGroupItem -> {
                            with(item.group) {
                                if (id.toString() in
                                    adapter.selectedIds
                                ) {
                                    adapter.selectedIds.remove(
                                        id.toString()
                                    )
                                } else {
                                    adapter.selectedIds.add(
                                        id.toString()
                                    )
                                }
                            }

                            adapter.notifyItemRangeChanged(
                                position,
                                1
                            )
                        }
                        else -> {
                        }
                    }
                    // The click sound plays for every accepted toggle, including a deselection. It
                    // does not play for a click refused because three groups are already selected.
                    soundService.play(
                        SoundEffectPlayer.Sound.POST_CLICK,
                        soundService.context
                    )

                    // For example, selecting the third group makes the size 3, so the flag becomes
                    // true and every row is redrawn with the alpha payload. Deselecting one brings
                    // the size back to 2 and the flag back to false. If the flag does not change,
                    // no full redraw happens.
                    val selectionGreaterContainMax =
                        groupSelectionViewModel.selectedGroups.size >= 3
                    if (adapter.dimUnselected != selectionGreaterContainMax) {
                        adapter.dimUnselected = selectionGreaterContainMax
                        // Passing a payload tells RecyclerView to hand it to the adapter's bind
                        // call as a partial update instead of a full rebind.
                        adapter.notifyItemRangeChanged(
                            Zero,
                            adapter.items.size,
                            "ALPHA_CHANGED_PAYLOAD"
                        )
                    }
                }
            }
        }

        groupSelectionViewModel.groups.observe(
            viewLifecycleOwner,
            { (preSelectedGroups, groups) ->

                adapter.items = arrayListOf<GroupAdapter.ListItem>().apply {
                    // Header rows appear only when preselected groups exist. Otherwise the list
                    // holds only selectable items and no titles. Preselected groups are shown as
                    // plain GroupItem entries, which cannot be toggled.
                    if (preSelectedGroups.isNotEmpty()) {

                        add(
                            GroupAdapter.ListItem.TitleItem(
                                R.string.tagSelectionScreen_preselected_header
                            )
                        )
                        addAll(
                            preSelectedGroups.map {
                                GroupAdapter.ListItem.GroupItem(it)
                            }
                        )
                        add(
                            GroupAdapter.ListItem.TitleItem(
                                R.string.tagSelectionScreen_other_header
                            )
                        )
                    }
                    addAll(
                        groups.map {
                            GroupAdapter.ListItem.SelectableGroupItem(it)
                        }
                    )
                }

                // The whole item list was replaced, so the entire data set is invalidated.
                adapter.notifyDataSetChanged()
            }
        )

        // Each event is read through getContentIfNotHandled, so only content that has not been
        // handled yet can trigger navigation.
        groupSelectionViewModel.state.observe(
            viewLifecycleOwner,
            { event ->
                event?.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        GroupSelectionViewModel.ViewModelEvent.ON_SAVED -> {
                            NavHostFragment.findNavController(this).navigateUp()
                        }
                    }
                }
            }
        )

        // The upload-flow view model is shared by the activity. Its moderation reminder tip closes
        // this screen even while a selection is in progress.
        uploadFlowViewModel.dialogs.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    val event =
                        it.getContentIfNotHandled()

                    if (event != null && event ==
                        UploadFlowViewModel.ModerationTip.ModerationReminderTipState
                    ) {
                        NavHostFragment.findNavController(this).navigateUp()
                    }
                }
            }
        )

        // Runs every time the view is created, after the observers above are registered.
        groupSelectionViewModel.loadGroups()

        // A retry repeats the same load. Results arrive through the groups observer.
        binding.errorView.setOnRetryClickListener {
            groupSelectionViewModel.loadGroups()
        }

        // A page view is recorded each time the view is created.
        legoTracking.getMessageHandler().trackPage("imageupload:groups")
    }

    companion object {
        /**
         * Used as the start index for the full-range alpha redraw.
         */
        const val Zero = 0
    }
}
