/*
 * Shows one user's badges in a grid with pull-to-refresh. The user id and a clickable flag come
 * from the arguments that newInstance sets. The view model is scoped to this fragment, while a
 * view model shared with the activity supplies the profile's loading flag. onViewCreated binds the
 * layout, passes the view model's item list to the adapter, and routes refresh, retry and badge
 * taps to loadData or the detail screen. The first visible position is written to the saved state
 * and scrolled back to when the view state is restored.
 */
package app.badges

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.RefreshableListBaseBinding
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.ui.isLandscape
import app.ui.setup
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.profile.badges.detail.BadgeDetailActivity
import feed.ui.MissingExtraArgumentException
import feed.ui.attachFlingListener
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class ProfileOthersBadgesFragment : BaseFragment() {

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var viewModelFactoryProvider: Provider<BadgesDependencies>

    private val badgesViewModelDelegate by viewModels<ProfileOthersBadgesViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            viewModelFactoryProvider.get().run {
                BadgesDependencies.BadgesViewModelArgs(
                    userId = requireNotNull(arguments?.getSerializable(USER_ID_KEY) as? UUID) { throw MissingExtraArgumentException(USER_ID_KEY) },
                    getUserFlow = getUserFlow,
                    rewardsRepoProvider = rewardsRepoProvider,
                    rewardsLoader = rewardsLoader
                )
            }
        }
    )

    private val badgesViewModel get() = badgesViewModelDelegate

    private val profileViewModelDelegate by activityViewModels<AddCommentViewModel>()

    override fun onSaveInstanceState(outState: Bundle) {
        // Returns without saving anything when the view or its binding is gone, so no position is
        // restored afterwards.
        val parent: View = view ?: return
        val binding: RefreshableListBaseBinding = DataBindingUtil.getBinding(parent) ?: return

        val firstVisibleItemPosition =
            (binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        outState.putInt(KEY_FIRST_VISIBLE_ITEM_POSITION, firstVisibleItemPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RefreshableListBaseBinding.bind(view)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = badgesViewModel
        binding.swipeRefresh.setup(
            onSetup = {
                setOnRefreshListener { badgesViewModel.loadData(reload = true) }
            }, configSource = appConfiguration
        )
        val adapter = ProfileBadgesAdapter(
            imageLoader = imageLoader,
            clickable = arguments?.getBoolean(CLICKABLE_KEY) == true
        )
        adapter.onRewardClick = { reward, _ ->
            startActivity(Intent(requireContext(), BadgeDetailActivity::class.java)
                .putExtra(BadgeDetailActivity.EXTRA_BADGE_TITLE, reward.title)
                .putExtra(BadgeDetailActivity.EXTRA_BADGE_DESCRIPTION, reward.description)
                .putExtra(BadgeDetailActivity.EXTRA_BADGE_ACHIEVED, reward.isAchieved)
                .putExtra(BadgeDetailActivity.EXTRA_BADGE_TEMPLATENAME, reward.templateName)
                .putExtra(BadgeDetailActivity.EXTRA_BADGE_URL, reward.icon))
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        val spanCount = if (isLandscape()) 4 else 3
        val layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Reward cells take one column, and any other item, such as the title, loading or
            // error row, spans the full width. In portrait, with 3 columns, the title fills a row
            // and the rewards follow three per row.
            override fun getSpanSize(position: Int) = when (recyclerView.adapter?.getItemViewType(position)) {
                R.layout.item_reward -> 1
                else -> layoutManager.spanCount
            }
        }
        recyclerView.layoutManager = layoutManager

        // Retry passes reload = false, so the state becomes LoadingState and the error row is
        // replaced by the loading row before the request runs.
        adapter.onErrorRetry = { badgesViewModel.loadData(false) }

        badgesViewModel.reloadEvent.observe(viewLifecycleOwner) {
            // The swipe's own reload skips the loading state, so this event is the only thing that
            // stops its spinner.
            binding.swipeRefresh.isRefreshing = false
        }

        badgesViewModel.mutableItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        if (isLandscape()) {
            // In landscape, refresh depends only on the badges: it is off while they load and on
            // otherwise.
            badgesViewModel.state.observe(viewLifecycleOwner) { isLoading ->
                binding.swipeRefresh.isEnabled = !isLoading
            }
        } else {
            // Pull-to-refresh is only enabled while the profile is loading and the badges are not
            val refreshEnabled = MediatorLiveData<Boolean>()
            for (source in arrayOf(profileViewModelDelegate.isLoading, badgesViewModel.state)) {
                // Any change in either source recomputes the value from both current values. A
                // null in either counts as not meeting the condition, so refresh stays off until
                // both have emitted.
                refreshEnabled.addSource(source) {
                    refreshEnabled.value =
                        profileViewModelDelegate.isLoading.value == true && badgesViewModel.state.value == false
                }
            }
            refreshEnabled.observe(viewLifecycleOwner) { enabled ->
                binding.swipeRefresh.isEnabled = enabled
            }
        }
        recyclerView.attachFlingListener(soundService)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val parent: View = view ?: return
        val binding: RefreshableListBaseBinding = DataBindingUtil.getBinding(parent) ?: return

        savedInstanceState?.let {
            // getInt returns 0 when the key is absent.
            val firstVisibleItemPosition = it.getInt(KEY_FIRST_VISIBLE_ITEM_POSITION)
            binding.recyclerView.scrollToPosition(firstVisibleItemPosition)
        }
    }

    companion object {
        private const val KEY_FIRST_VISIBLE_ITEM_POSITION = "badgesScrollPosition"
        private const val USER_ID_KEY = "user_id"
        private const val CLICKABLE_KEY = "clickable"

        /** [clickable]: a tap on a badge opens its detail (the own profile's badges). */
        fun newInstance(userId: UUID, clickable: Boolean = false) = ProfileOthersBadgesFragment().apply {
            arguments = Bundle().apply { putSerializable(USER_ID_KEY, userId); putBoolean(CLICKABLE_KEY, clickable) }
        }
    }
}
