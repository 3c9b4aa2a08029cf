/*
 * Shows one group's detail screen. The view model is built from the fragment arguments that
 * newInstance writes into a Bundle, and the factory lambda reads them back, so the key constants
 * link the two ends. onViewCreated binds the layout, sends each FeedAdapter UI event to
 * navigation, an activity launch or a view model call, and observes the view model's LiveData for
 * items, the selected tab, error events, favourite and like events, and group details. Filter
 * radio buttons and ContentType constants map to each other by position in both directions. The
 * hasAnimated flag keeps the background colour fade to one run per fragment instance.
 */
package app.groupdetail

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsTracker
import app.sdk.config.ConfigSource
import app.detail.adapter.FeedContent
import app.databinding.SettingsBinding3 as FragmentGroupDetailBinding
import androidx.databinding.DataBindingUtil
import app.dialog.DialogFactory
import app.expandcollapse.ExpandCollapseUiModel
import feed.ui.MissingExtraArgumentException
import app.favorite.FavoriteEvent
import app.feed.model.FeedItem
import feed2.FeedAdapter
import app.feed3.UiEvent
import app.groupdetail2.GroupDetailModel
import app.imageloading.ImageLoader
import app.like3.LikeUiEvent as LikeEvent
import livedata.FunctionObserver
import app.ui3.SearchDetailFragment
import app.search.SearchType
import setdetail.inspiration.SetDetailResultData
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.sound.SoundEffectPlayer
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.ui.addLoadMoreListener
import app.ui.copyShareLink
import app.ui.getColorCompat
import app.ui.isLandscape
import app.ui.launchThrottled
import app.ui.openItemFragment
import app.ui.popBackStackIfAttached
import app.ui.replaceChildFragment
import app.ui.startActivityThrottled
import util.AppUtils
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2 as SetDetailFragment
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class GroupDetailFragment : GroupDetailFragmentBase() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<GroupDetailViewModelFactoryHolder>

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var todoListManager: TodoListPreferences

    @Inject
    lateinit var appConfiguration: ConfigSource

    /**
     * Set to true after the first colour fade. It lives on the fragment rather than the view, so a
     * view rebuilt while the same instance is kept sets the colour straight away instead of
     * animating again.
     */
    var hasAnimated = false

    /**
     * The factory lambda runs when the delegate is first read. It throws
     * MissingExtraArgumentException if the tag id argument is missing or is not a UUID, so
     * newInstance must be used to create the fragment.
     */
    val viewModel: GroupDetailViewModel by viewModels {
        val provider = viewModelFactoryProvider.get()

        val contentFeedItemId = arguments?.getSerializable(ARG_CONTENT_FEED_TAG_ID) as? UUID
            ?: throw MissingExtraArgumentException(ARG_CONTENT_FEED_TAG_ID)

        val existingData: FeedContent.GroupContent? = arguments?.getParcelable(ARG_EXISTING_DATA)
        // With GroupContent passed in, only the id, cover image and colour come from it. Name and
        // status line are blank, and box logo, history, model and tags are empty or null. Without
        // it the model argument is null.
        val groupDetailModel = if (existingData != null) {
            GroupDetailModel(
                trackingId = existingData.id,
                name = "",
                groupStatusLine = "",
                boxLogo = null,
                historyLine = null,
                coverImage = existingData.coverImage,
                logoColor = existingData.groupColor,
                model = null,
                tags = emptyList()
            )
        } else {
            null
        }

        // valueOf throws IllegalArgumentException for a name that is not a ContentType constant;
        // that case is caught and gives null. A missing argument gives null through the safe call.
        // For example, "FOO" becomes null, so no tab is preselected.
        val preSelectedTab = try {
            arguments?.getString(ARG_PRESELECTED_TAB)?.let {
                ContentType.valueOf(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
        val preSelectedSubsection = arguments?.getString(ARG_PRESELECTED_SUBSECTION)

        // Arguments are positional, so this order must match the factory constructor's parameter
        // order. Apart from the first five, each dependency is taken from the injected provider
        // holder.
        GroupDetailViewModelFactoryHolder.GroupDetailViewModelFactory(
            this,
            contentFeedItemId,
            groupDetailModel,
            preSelectedTab,
            preSelectedSubsection,
            provider.getHubCampaignSubSectionsUseCase,
            provider.campaignSubSectionsSource,
            provider.followGroupUseCase,
            provider.unFollowGroupUseCase,
            provider.getGroupDetailUseCase,
            provider.analyticsTracker,
            provider.reportRepository,
            provider.deleteMyAlbumUseCase,
            provider.groupItemsDependencies,
            provider.reportUseCase,
            provider.reportHolder,
            provider.getUserUseCase,
            provider.likeDelegate,
            provider.favoriteViewModelDelegate
        )
    }

    /**
     * Registered as a property initializer, which means it happens before the fragment is created,
     * as the activity result API requires. Only a RESULT_OK result carrying an OpenProfile event
     * has any effect, and it opens that user's profile as a child fragment. Every other result is
     * ignored.
     */
    private val actionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val it = CommentingActivity.Intents.getEventResult(
                    activityResult.data
                )
                if (it is CommentingActivity.EventResult.OpenProfile) {
                    replaceChildFragment(
                        ProfileContainerFragment.Factory.newInstance(it.userContent)
                    )
                }
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion requires the view to come from a data-binding layout of this
        // binding type; any other view throws here.
        val binding = DataBindingUtil.bind<FragmentGroupDetailBinding>(view)!!
        binding.setUserProfile(viewModel)
        binding.imageLoader = imageLoader
        binding.lifecycleOwner = viewLifecycleOwner
        // Pivot at the top edge means any vertical scaling of the banner grows and shrinks from
        // its top.
        binding.bannerImage.pivotY = 0f
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetChangedListener(0, binding))
        val adapter = FeedAdapter(imageLoader, null, appConfiguration)
        // Each UI event from the feed is handled here. Event types not matched below reach the
        // empty else branch and are dropped.
        adapter.uiEventListener = {
            when (it) {
                is UiEvent.ProductTapped -> {
                    soundService.playSwoosh()
                    openItemFragment(it.target, it.label, it.itemId)
                }
                is UiEvent.CommunityTapped -> viewModel.removeReportedContent(it.community)
                is UiEvent.ReportItem -> startActivityThrottled(
                    ReportActivity.IntentFactory.createIntent(
                        requireContext(),
                        it.itemId,
                        ReportItemType.ALBUM
                    ),
                    null
                )
                is UiEvent.ShareItem -> copyShareLink(
                    binding.root,
                    appConfiguration.getMarket(),
                    it.shareData,
                    legoTracking
                )
                is UiEvent.InfoTapped -> {
                    replaceChildFragment(
                        ProfileContainerFragment.Factory.newInstance(
                            it.info
                        )
                    )
                }
                is UiEvent.OpenItem -> viewModel.favoriteDelegate.fetchFavoriteState(it.itemId, it.viewHolderScope)
                is UiEvent.ItemPosition -> viewModel.likeDelegate.fetchLikeState(
                    it.itemId,
                    it.timestamp,
                    it.viewHolderScope
                )
                is UiEvent.OpenAlbum -> {
                    // The confirm action gets both this fragment and the event, so the delete can
                    // run against the tapped album once the user confirms. The dialog is added to
                    // the child fragment manager.
                    val dialog = DialogFactory.createDeleteAlbumDialog(resources)
                    dialog.onConfirm = DeleteAlbumAction(this, it)
                    AppUtils.ensureFragmentAdded(dialog, childFragmentManager)
                }
                is UiEvent.LikeUpdated -> {
                    // Elvis binds tighter than ==, so this reads (liked ?: false) == false. It is
                    // true when liked is false or null (the tap likes), and false only when it is
                    // true.
                    val state = it.data.likeUiData.liked ?: false == false
                    // state is true when this tap should like the item, so the delegate receives
                    // the target state rather than the current one.
                    viewModel.likeDelegate.handleLikeAction(
                        state,
                        it.likeAction,
                        requireContext()
                    )
                }
                is UiEvent.GroupCreated -> {
                    soundService.playTap()
                    // Throttled launch through actionLauncher, so a profile opened from the
                    // commenting screen comes back through the result callback above.
                    launchThrottled(
                        actionLauncher,
                        CommentingActivity.Intents.createIntent(
                            fragmentActivity = requireActivity(),
                            id = it.id,
                            title = it.title,
                            logo = it.groupColor,
                            subtitle = it.subtitle,
                            imageUrl = it.description,
                            hasBeenReviewed = it.highlighted
                        ),
                        null
                    )
                }
                is UiEvent.SetTapped -> {
                    replaceChildFragment(
                        SetDetailFragment.Factory.newInstance(
                            FeedContent.SetContent(
                                SetDetailResultData.SetNumberData(it.setNumber),
                                it.setTitle,
                                it.groupColor
                            )
                        )
                    )
                }
                is UiEvent.SectionTapped -> viewModel.selectTab(it.sectionTag, fromUser = true)

                is UiEvent.ImagePicked -> startActivityThrottled(
                    FullScreenMediaActivity.IntentFactory.createIntent(
                        requireContext(),
                        listOfNotNull(it.imageUri),
                        0
                    ),
                    null
                )

                is UiEvent.ImagePairPicked -> {
                    // Builds the intent directly with a Video payload under the "feedDetailsKey"
                    // extra. That payload holds an empty UUID constant, empty strings for the
                    // other text fields, and the tapped image and video URLs.
                    val intent = Intent(requireContext(), FullScreenMediaActivity::class.java)
                        .putExtra(
                            "feedDetailsKey",
                            FullScreenMediaData.Video(UuidConstants.EMPTY, "", it.imageUrl, "", it.videoUrl)
                        )
                    startActivityThrottled(intent, null)
                }
                is UiEvent.FlagToggled -> {
                    // The list is rebuilt so that every ExpandCollapse item gets a copy with
                    // isExpanded equal to the flag, while all other items are reused unchanged. If
                    // the list value is null, it stays null.
                    viewModel.isBusy = it.enabled
                    viewModel.groupItems.value = viewModel.groupItems.value?.map { item ->
                        if (item is FeedItem.ExpandCollapse) {
                            val model = item.model.copy(isExpanded = it.enabled)
                            FeedItem.ExpandCollapse(model)
                        } else {
                            item
                        }
                    }
                }

                is UiEvent.HashtagTapped -> {
                    replaceChildFragment(
                        SearchDetailFragment.newInstance(
                            SearchType.ALBUM,
                            (it.hashtag)
                        )
                    )
                    // Page name depends on the hashtag's source. A user-generated tag is tracked
                    // as "hashtag:clicked:ugc", and any other as "hashtag:clicked:editorial".
                    legoTracking.pageTracker.trackPage(
                        if (it.isUserGenerated) "hashtag:clicked:ugc" else "hashtag:clicked:editorial"
                    )
                }

                else -> {}
            }
        }

        // Two staggered columns in landscape, a single list otherwise
        val layoutManager: RecyclerView.LayoutManager
        if (isLandscape()) {
            val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = manager
            manager.invalidateSpanAssignments()
        } else {
            layoutManager = LinearLayoutManager(requireContext())
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(ContentFeedItemDecoration(recyclerView.resources))
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addLoadMoreListener {
            viewModel.loadMore()
        }

        // The integer passed to each listener selects its action inside that listener class, so
        // these values must match what the listener classes handle.
        binding.joinButton.setOnClickListener(GroupDetailClickListener(this, 0))
        binding.backButton.setOnClickListener(GroupDetailDefaultClickListener(this, 0))
        binding.leaveButton.setOnClickListener(GroupDetailClickListener(this, 1))
        binding.closeButton.setOnClickListener(GroupDetailDefaultClickListener(this, 2))
        binding.filterButton.setOnClickListener(GroupDetailClickListener(this, 4))

        // submitList diffs the new list against the current one, so only changed rows rebind.
        viewModel.groupItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // The tab's ordinal is used as a child index. The option group's children must therefore
        // follow ContentType declaration order, and an index with no RadioButton child is skipped
        // by the safe cast.
        viewModel.selectedTab.observe(viewLifecycleOwner, FunctionObserver { tab ->
            if (tab != null) {
                (binding.optionGroup.getChildAt(tab.ordinal) as? RadioButton)?.isChecked = true
            }
        })
        // The same order read back: a tapped filter shows its tab.
        for (index in 0 until binding.optionGroup.childCount) {
            // values()[index] requires at least as many ContentType constants as the group has
            // children. The tap is tracked before the view model changes tab.
            binding.optionGroup.getChildAt(index).setOnClickListener {
                ContentType.values()[index].let { tab -> trackFilterTap(tab); viewModel.selectTab(tab) }
            }
        }

        // Each event is read through getContentIfNotHandled, and a null result skips all handling.
        viewModel.groupEvents.observe(viewLifecycleOwner, FunctionObserver { result ->
            val event = result?.getContentIfNotHandled()
            if (event != null) {
                // A successful follow marks the JOIN_A_GROUP onboarding item done for the current
                // user.
                if (event == GroupDetailViewModel.GroupError.FollowSuccess) {
                    todoListManager.markCompleted(
                        TodoListItem.JOIN_A_GROUP,
                        viewModel.user.userId,
                        context
                    )
                } else if (event is GroupDetailViewModel.GroupError.GeneralError) {
                    if (event.showSnackbar) {
                        // The snackbar is attached to the activity's decor root, not this
                        // fragment's view, so it is not tied to this fragment's layout.
                        val rootView = requireActivity().window.decorView.rootView
                        SnackbarPresenter.show(rootView, SnackbarConfig.CommonErrorConfig)
                    } else {
                        // All three dialog callbacks do the same thing: when the event asks for
                        // it, they pop the back stack. Closing the dialog by either button or by
                        // dismissing it therefore ends up in the same place.
                        val dialog = DialogFactory.createJoinErrorDialog(resources)
                        dialog.onPrimaryClick = {
                            if (event.popBackStack) {
                                popBackStackIfAttached()
                            }
                        }
                        dialog.onSecondaryClick = {
                            if (event.popBackStack) {
                                popBackStackIfAttached()
                            }
                        }
                        dialog.onDismiss = {
                            if (event.popBackStack) {
                                popBackStackIfAttached()
                            }
                        }
                        // The dialog goes to the activity's fragment manager rather than
                        // childFragmentManager.
                        AppUtils.ensureFragmentAdded(dialog, requireActivity().supportFragmentManager)
                    }
                } else if (event is GroupDetailViewModel.GroupError.ConnectionError) {
                    // Same layout as the general error branch, but using the no-connection
                    // snackbar and the leave error dialog.
                    if (event.showSnackbar) {
                        val rootView = requireActivity().window.decorView.rootView
                        SnackbarPresenter.show(rootView, SnackbarConfig.NoConnectionErrorConfig)
                    } else {
                        val dialog = DialogFactory.createLeaveErrorDialog(resources)
                        dialog.onPrimaryClick = {
                            if (event.popBackStack) {
                                popBackStackIfAttached()
                            }
                        }
                        dialog.onSecondaryClick = {
                            if (event.popBackStack) {
                                popBackStackIfAttached()
                            }
                        }
                        dialog.onDismiss = {
                            if (event.popBackStack) {
                                popBackStackIfAttached()
                            }
                        }
                        AppUtils.ensureFragmentAdded(dialog, requireActivity().supportFragmentManager)
                    }
                }
            }
        })

        viewModel.favoriteDelegate.events.observe(viewLifecycleOwner, FunctionObserver { result ->
            val event = result?.getContentIfNotHandled()
            if (event != null) {
                // The snackbar text depends on the new favourite state. Hide and Dismiss events
                // show the common error and no-connection snackbars.
                if (event is FavoriteEvent.ShowFavoriteSnackbar) {
                    SnackbarPresenter.show(
                        binding.root,
                        if (event.isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                    )
                } else if (event == FavoriteEvent.Hide) {
                    SnackbarPresenter.show(binding.root, SnackbarConfig.CommonErrorConfig)
                } else if (event == FavoriteEvent.Dismiss) {
                    SnackbarPresenter.show(binding.root, SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        })

        viewModel.likeDelegate.events.observe(viewLifecycleOwner, FunctionObserver { result ->
            val event = result?.getContentIfNotHandled()
            if (event != null) {
                // Only the two failure events produce output; any other like event is ignored.
                if (event == LikeEvent.GeneralFailure) {
                    SnackbarPresenter.show(binding.root, SnackbarConfig.CommonErrorConfig)
                } else if (event == LikeEvent.ConnectionFailure) {
                    SnackbarPresenter.show(binding.root, SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        })

        viewModel.groupDetail.observe(viewLifecycleOwner) { groupDetail ->
            if (groupDetail != null) {
                // "%1s" pads to a minimum width of one, so the result is just the name: a group
                // named "Ninjas" is tracked as "group:Ninjas".
                legoTracking.pageTracker.trackPage(String.format("group:%1s", groupDetail.name))
                val groupColor = groupDetail.logoColor
                // Fade the list background into the group colour once, unless data was passed in up front
                if (!hasAnimated && viewModel.initialGroupDetail == null) {
                    // ArgbEvaluator blends each colour channel from the general background colour
                    // to the group colour. Color.parseColor throws IllegalArgumentException if
                    // colorHex is not a format it accepts, such as "#RRGGBB".
                    val animator = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        requireContext().getColorCompat(R.color.general_background),
                        Color.parseColor(groupColor.colorHex)
                    )
                    animator.duration = 600L
                    // Each animation frame passes the interpolated colour to ColorUpdateListener
                    // together with the binding.
                    animator.addUpdateListener(ColorUpdateListener(4, binding))
                    animator.start()
                    hasAnimated = true
                } else {
                    binding.recyclerView.setBackgroundColor(Color.parseColor(groupColor.colorHex))
                }
            }
        }
    }

    fun postToView(view: View) {
        // Posting defers the insets request to a later pass of the view's message queue instead of
        // running it during the current call.
        view.post {
            ViewCompat.requestApplyInsets(view)
        }
    }

    /**
     * The tab value comes from toString, which for an enum without an override is its constant
     * name. Both entries are merged into the tracker's common parameters rather than sent as a
     * one-off event.
     */
    fun trackFilterTap(tab: ContentType) {
        legoTracking.addCommonParams(
            hashMapOf<String, Any>(
                "FeedUIAction" to "TapFilter",
                "FeedUIValue" to tab.toString()
            )
        )
    }

    /**
     * These keys are shared by newInstance, which writes them, and the view model factory lambda,
     * which reads them. ARG_CONTENT_FEED_TAG_ID is public, unlike the others.
     */
    companion object Factory {
        const val ARG_CONTENT_FEED_TAG_ID = "com.alnolin.common.legolife.extras.CONTENT_FEED_TAG_ID"
        private const val ARG_EXISTING_DATA = "existing_data"
        private const val ARG_PRESELECTED_TAB = "preselected_tab"
        private const val ARG_PRESELECTED_SUBSECTION = "preselected_subsection"

        /**
         * Only content of type GroupContent is stored, and any other FeedContent is dropped. A
         * null tab is stored as a null string, which the reader treats as no preselection.
         */
        fun newInstance(
            groupTagId: UUID,
            content: FeedContent? = null,
            preSelectedTab: ContentType? = null,
            preSelectedSubsection: String? = null
        ): GroupDetailFragment =
            GroupDetailFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(ARG_CONTENT_FEED_TAG_ID, groupTagId)
                    if (content is FeedContent.GroupContent) {
                        it.putParcelable(ARG_EXISTING_DATA, content)
                    }
                    it.putString(ARG_PRESELECTED_TAB, preSelectedTab?.name)
                    it.putString(ARG_PRESELECTED_SUBSECTION, preSelectedSubsection)
                }
            }
    }
}
