/*
 * Shows the user's groups in a swipe-to-refresh grid inside a profile screen and opens a group's
 * detail or a group search as a child fragment. Groups come from groupsViewModel into the adapter,
 * and refreshes are requested on resume, on swipe and on retry. Whether swipe is enabled depends
 * on groupsViewModel.uiState, and in portrait also on the activity-scoped loading flag. Profile
 * colour changes from the parent's view model are copied into the empty-state items, and the list
 * is written back to groupsViewModel.groups, which the adapter observes.
 */
package profile.groups

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alnolin.common.legolife.R
import app.comments.viewmodel.AddCommentViewModel
import app.sdk.config.ConfigSource
import app.databinding.SwipeRefreshListBinding2 as FragmentProfileGroupsBinding
import javax.inject.Provider
import feed.ui.attachFlingListener
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import javax.inject.Inject
import livedata.ViewModelFactory
import app.profile.OwnProfileViewModel
import app.profile.ProfileViewModelDependencies
import profile.groups.ProfileGroupsAdapter.UiModel
import app.search.SearchType
import app.ui3.SearchDetailFragment
import app.sound.SoundEffectPlayer
import app.ui.isLandscape
import app.ui.replaceChildFragment
import app.ui.scrollToPage
import app.ui.setup

class ProfileGroupsFragment : BaseHiltFragment() {

    companion object {
        /**
         * Page index passed to scrollToPage when a back-press event asks to return to the top.
         */
        private const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileGroupsViewModel>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var eventSource: Provider<ProfileViewModelDependencies>

    private val groupsViewModel by viewModels<ProfileGroupsViewModel> { viewModelFactory }
    /**
     * Scoped to the parent fragment, so this shares the parent's OwnProfileViewModel instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val profileViewModel by viewModels<OwnProfileViewModel>({ requireParentFragment() })
    /**
     * Activity-scoped, so its loading flag and back-press events are shared with other fragments
     * of the same activity.
     */
    private val userViewModel by activityViewModels<AddCommentViewModel>()

    override fun onResume() {
        super.onResume()
        // A plain fetch without forcing an update; retry and pull-to-refresh pass forceUpdate =
        // true instead.
        groupsViewModel.getGroups(isOnline = true, forceUpdate = false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Binding to the view lifecycle ties data-bound observers to the view, not to the
        // fragment, which outlives its view.
        val binding = FragmentProfileGroupsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        val adapter = ProfileGroupsAdapter(imageLoader).apply {
            onGroupClick = { item ->
                if (item is UiModel.Group) {
                    soundService.playTransition()
                    replaceChildFragment(
                        childFragment = GroupDetailFragment.newInstance(item.group.group)
                    )
                }
            }
            onRetryClick = {
                groupsViewModel.getGroups(isOnline = true, forceUpdate = true)
            }
            onFindGroupsClick = {
                val sd = SearchDetailFragment.newInstance(
                    searchType = SearchType.GROUP,
                    filter = ""
                )
                replaceChildFragment(
                    childFragment = sd
                )
            }
        }

        binding.recycler.apply {
            // Portrait gives three group tiles per row and landscape gives four.
            val columnSpan = if (isLandscape()) {
                4
            } else {
                3
            }
            layoutManager = GridLayoutManager(context, columnSpan).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View types are layout ids. A group tile takes one column, and every
                        // other item spans the full row. For example, in portrait with 3 columns,
                        // an empty-state item takes all 3.
                        return when (binding.recycler.adapter?.getItemViewType(position)) {
                            R.layout.item_profile_group -> 1
                            else -> spanCount
                        }
                    }

                }
            }
            this.adapter = adapter
            addItemDecoration(GroupItemDecoration(resources))
        }

        binding.swipeRefresh.setup(
            { setOnRefreshListener { groupsViewModel.getGroups(isOnline = true, forceUpdate = true) } },
            appConfiguration
        )

        if (isLandscape()) {
            // In landscape, swipe is enabled exactly when uiState is false.
            groupsViewModel.uiState.observe(viewLifecycleOwner) { showLoading ->
                binding.swipeRefresh.isEnabled = showLoading.not()
            }
        } else {
            // Refresh is enabled only while the user is loading and the groups state is false
            val sources = arrayOf<LiveData<Boolean>>(userViewModel.isLoading, groupsViewModel.uiState)
            MediatorLiveData<Boolean>().apply {
                for (source in sources) {
                    addSource(source) {
                        // Recomputed from both current values on any emission from either source.
                        // A null value counts as not matching, so the result stays false until
                        // both sources have emitted. For example, isLoading true and uiState false
                        // give true.
                        value = userViewModel.isLoading.value == true && groupsViewModel.uiState.value == false
                    }
                }
            }.observe(viewLifecycleOwner) { enabled ->
                binding.swipeRefresh.isEnabled = enabled
            }
        }

        groupsViewModel.refreshEvent.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing?.getContentIfNotHandled() != null) {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        groupsViewModel.groups.observe(viewLifecycleOwner) { groups ->
            adapter.submitList(groups)
        }

        // Fling listener
        binding.recycler.attachFlingListener(soundService)

        // Scroll to top
        userViewModel.backPressEvents.observe(viewLifecycleOwner) { isPushedUp ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (isPushedUp?.getContentIfNotHandled() != null) {
                    binding.recycler.scrollToPage(INITIAL_INDEX)
                }
            }
        }

        // Handle profile coloring
        profileViewModel.profileColorState.observe(viewLifecycleOwner) { color ->
            groupsViewModel.setPlaceholderImage(color)
            // Does nothing while groups has no value. Otherwise only the two empty-state types are
            // rebuilt with the new colour, and all other items pass through unchanged. Assigning
            // the new list triggers the groups observer above, which resubmits it to the adapter.
            groupsViewModel.groups.value?.apply {
                this.map { item ->
                    when (item) {
                        is ProfileGroupsAdapter.UiModel.EmptyButton -> {
                            UiModel.EmptyButton(
                                buttonText = item.buttonText,
                                buttonIcon = item.buttonIcon,
                                profileColor = color
                            )
                        }
                        is ProfileGroupsAdapter.UiModel.EmptyWithTitle -> {
                            UiModel.EmptyWithTitle(
                                title = item.title,
                                text = item.text,
                                profileColor = color
                            )
                        }
                        // noop
                        else -> item
                    }
                }.run { groupsViewModel.groups.value = this }
            }
        }
    }
}
