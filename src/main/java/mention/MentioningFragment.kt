/*
 * Shows a grid of friends to select for mentioning, up to a limit set by the subclass, and passes
 * the chosen ones to submitMentions. Subclasses supply the limit and the hint and empty-state
 * models, which reach the view model through its factory. The view model's selectedIds and items
 * are shared state that the click handler keeps in step. Paging, retry, list updates and
 * view-model events are wired in onViewCreated, where events either show an error snackbar or
 * submit the selection.
 */
package mention

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alnolin.common.legolife.R
import app.databinding.ScreenBinding
import app.imageloading.ImageLoader
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.mentions.MentionedUserModel
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar as show
import app.ui.isLandscape
import app.ui.addLoadMoreListener as setOnLoadMoreListener

abstract class MentioningFragment : HiltFragment(R.layout.fragment_mentioning) {

    protected abstract val hintUiModel: MentioningHintUiModel?

    protected abstract val emptyStateUiModel: EmptyStateUiModel

    protected abstract val maxSelection: Int

    protected abstract fun submitMentions(mentions: List<MentionedUserModel>)

    @Inject
    lateinit var viewModelFactoryProvider: Provider<ViewModelFactoryProvider>

    /**
     * The factory runs when viewModel is first accessed, so the subclass's maxSelection,
     * emptyStateUiModel and hintUiModel must be ready by then, and injection must already have
     * filled viewModelFactoryProvider.
     */
    private val viewModel: MentioningViewModel by viewModels {
        val provider = viewModelFactoryProvider.get()
        ViewModelFactoryProvider.ViewModelFactory(
            maxSelection,
            emptyStateUiModel,
            hintUiModel,
            provider.friendsFlowDependencies,
            provider.getFriendsUseCase,
            provider.loadMoreFriendsUseCase
        )
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ScreenBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        val mentionAdapter = MentionAdapter(
            imageLoader = imageLoader,
        ) {
            // Toggles the clicked friend and enables the other unselected friends only while the limit is not reached.
            val selectedIds = viewModel.selectedIds
            // Example with a limit of 3 and 2 selected: clicking an unselected friend gives 3,
            // which passes the check, and the other unselected friends get isEnabled = 3 < 3,
            // which is false. Unselecting from 3 gives 2, so they are enabled again.
            val selectedCount = if (it.isSelected) selectedIds.size - 1 else selectedIds.size + 1
            val limit = viewModel.maxSelection
            // Past the limit the click is ignored: neither the items nor selectedIds change.
            if (selectedCount <= limit) {
                // selectedIds changes inside the map and only for the clicked friend's id. Items
                // that are not Friend entries, and friends that are already selected, pass through
                // unchanged.
                viewModel.items.value = viewModel.items.value?.map { item ->
                    if (item is MentionableItem.Friend) {
                        if (item.id == it.id) {
                            if (it.isSelected) selectedIds.remove(it.id) else selectedIds.add(it.id)
                            item.copy(isSelected = !it.isSelected)
                        } else if (!item.isSelected) {
                            item.copy(isEnabled = selectedCount < limit)
                        } else {
                            item
                        }
                    } else {
                        item
                    }
                }
            }
        }

        binding.viewModel = viewModel

        val spanCount = if (isLandscape()) 2 else 1
        val layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items that span the full width are a trailing LoadMore item (the last
                    // position is itemCount - 1) and hint rows. Every other cell takes one of the
                    // 1 or 2 columns.
                    return if (viewModel.items.value?.contains(MentionableItem.LoadMore) == true && position == mentionAdapter.itemCount.dec())
                        this@apply.spanCount
                    else if (mentionAdapter.getItemViewType(position) == R.layout.item_mentioning_hint)
                        this@apply.spanCount
                    else
                        1
                }
            }
        }

        with(binding.recyclerView) {
            setLayoutManager(layoutManager)
            adapter = mentionAdapter
            setOnLoadMoreListener {
                // The guard means repeated scroll callbacks start no further fetch while the list
                // already holds LoadMore.
                if (viewModel.items.value?.contains(MentionableItem.LoadMore) != true) {
                    viewModel.updateItems(updating = true)
                    viewModel.viewModelScope.launch {
                        viewModel.fetchMoreItems()
                    }
                }
            }
            // With change animations off, items copied with a new isSelected or isEnabled are
            // rebound in place without a cross-fade.
            when (itemAnimator) {
                is SimpleItemAnimator -> (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        binding.retryButton.setOnRetryClickListener {
            viewModel.viewModelScope.launch {
                viewModel.fetchItems()
            }
        }

        viewModel.items.observe(viewLifecycleOwner) {
            mentionAdapter.submitList(it)
        }
        viewModel.events.consume(viewLifecycleOwner) { action ->
            when {
                action == MentioningViewModel.MentionItem.FriendItem ->
                    requireActivity().window.decorView.rootView.show(SnackbarConfig.NoConnectionErrorConfig)

                action == MentioningViewModel.MentionItem.HintItem ->
                    requireActivity().window.decorView.rootView.show(SnackbarConfig.CommonErrorConfig)

                // Only friends now in the list whose ids are in selectedIds are mapped, so
                // restored ids with no loaded friend are dropped. A null list submits an empty
                // list, and every mention is marked removable.
                action == MentioningViewModel.MentionItem.LoaderItem -> submitMentions(
                    mentions = viewModel.items.value
                        ?.filterIsInstance<MentionableItem.Friend>()
                        ?.filter { viewModel.selectedIds.contains(it.id) }
                        ?.map {
                            MentionedUserModel(
                                id = it.id,
                                displayName = it.displayName,
                                avatarHeadUri = it.avatarUri,
                                npc = it.npc,
                                isRemovable = true,
                                backgroundColor = it.backgroundColor
                            )
                        }
                        .orEmpty()
                )
            }
        }
    }

    /**
     * Null counts as empty. This adds ids to selectedIds only and does not change any item's
     * isSelected flag.
     */
    protected fun restoreSelection(selectedFriendIds: List<UUID>?) {
        viewModel.selectedIds.addAll(selectedFriendIds.orEmpty())
    }

}
