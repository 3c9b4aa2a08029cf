/*
 * Shows the detail screen for one video item and routes every user action on it. The view model is
 * built on first access from the item id and an optional feed item found in the arguments. The
 * layout is bound to it, and a grid list is filled with detail items. When the layout has no
 * separate related list, the related items are appended to that grid through a ConcatAdapter.
 * Clicks from both adapters arrive as ContentAction values and are sent to the view model, to
 * child fragments, to activities started through result launchers, or to the clipboard. One-shot
 * events from the view model become snackbars, dialogs, bottom sheets or back navigation, and the
 * fragment must be created through newInstance so the required id argument exists.
 */
package video.detail

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.contentaction.ContentActionEvent as ItemActionEvent
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.adapter.fromLink as asNpcContent
import detail.decor.DetailSpacingDecoration
import app.detail.related.RelatedItemsAdapter
import app.dialog.DialogFactory
import app.browser.BrowserLauncher
import app.favorite.FavoriteEvent
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import app.like3.LikeUiEvent as LikeEvent
import app.model.SocialModel
import androidx.databinding.DataBindingUtil
import app.permission.PermissionManager
import app.permission.PermissionRequest
import javax.inject.Provider
import app.sdk.config.ConfigSource
import app.ui3.SearchDetailFragment
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar
import app.sound.SoundEffectPlayer
import app.ui.atTopState
import app.ui.copyShareLink
import app.ui.copyToClipboard
import app.ui.elevate
import app.ui.isLandscape
import app.ui.launchThrottled
import app.ui.openItemFragment
import app.ui.popBackStackIfAttached
import app.ui.replaceChildFragment
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import app.ui.startActivityFromFragmentThrottled
import app.ui.toShareContent
import app.ui.reactions.ContentAction
import util.AppUtils
import analytics.AnalyticsTracker
import comment.CommentEvent
import feed.ui.MissingExtraArgumentException
import java.util.UUID
import javax.inject.Inject
import livedata.FunctionObserver
import video.VideoDetailModel
import com.alnolin.common.legolife.R
import app.databinding.EditorialDetailBinding as FragmentDetailVideoBinding
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import app.detail.action.attach
import app.detail.action.id
import app.detail.action.text
import app.detail.action.toggleFavorite
import app.detail.action.toggleLike
import app.sdk.config.market

class VideoDetailFragment : VideoDetailFragmentBase() {

    @Inject
    lateinit var legoTracking: AnalyticsTracker
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appConfiguration: ConfigSource
    @Inject
    lateinit var soundService: SoundEffectPlayer
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var legoBrowser: BrowserLauncher
    /**
     * Wrapped in a Provider so the bundle of use cases and delegates is fetched only inside the
     * view model factory lambda, that is, when the view model is first created.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<VideoDetailViewModelProvider>

    /**
     * Built lazily on first access, so the arguments must already be set by then. A feed item
     * passed in seeds a model that shows at once. Fields the feed item lacks get empty
     * placeholders: no theme name, an empty Uri, no groups and no link data.
     */
    val viewModel: VideoDetailViewModel by viewModels {
        // Called inside the factory lambda, so it runs only when the view model store has no
        // instance yet, not on every access.
        val videoViewModelProvider = viewModelFactoryProvider.get()
        // Only a VideoContent parcelable is read; if the key is absent or the arguments are null,
        // the seed is null and the factory gets no initial model.
        val videoDetailModel = arguments?.getParcelable<FeedContent.VideoContent>(KEY_EXISTING_DATA)?.run {
            val socialModel =
                SocialModel(likes, comments, likeButtonOverride)
            VideoDetailModel(
                id = id,
                title = title,
                description = description,
                social = socialModel,
                image = imageUri,
                groups = emptyList(),
                groupColor = groupColor,
                header = header,
                themeName = null,
                adaptiveVideoSource = Uri.EMPTY,
                hubCampaignModel = hubCampaignModel,
                linkData = null)
        }
        // getVideoItemId throws MissingExtraArgumentException when the id is missing or not a
        // UUID, so first access to viewModel fails for a fragment not built by newInstance.
        VideoDetailViewModelProvider.VideoDetailViewModelFactory(
            getVideoItemId(arguments),
            videoDetailModel,
            videoViewModelProvider.analyticsTracker,
            videoViewModelProvider.getUserUseCase,
            videoViewModelProvider.getVideoDetailUseCase,
            videoViewModelProvider.getRelatedContentUseCase,
            videoViewModelProvider.likeDelegate,
            videoViewModelProvider.favoriteDelegate,
            videoViewModelProvider.commentDelegate,
            videoViewModelProvider.contentActionDelegate,
            videoViewModelProvider.reportRepository,
            videoViewModelProvider.vpcContentIdentifier,
            videoViewModelProvider.imageLoader
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the commenting, report, incentive or full-screen
        // activities records another screen view.
        legoTracking.messageHandler.track("video:details")
    }

    /**
     * Registered in a property initializer, so it happens while the fragment is being constructed,
     * before it is started, as the Activity Result API requires. A cancelled result, or any result
     * other than OpenProfile, is ignored.
     */
    val commentingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            when (val result = CommentingActivity.getEventResult(it.data)) {
                is CommentingActivity.EventResult.OpenProfile -> {
                    replaceChildFragment(ProfileContainerFragment.newInstance(result.userContent))
                }
                else -> {}
            }
        }
    }

    val incentiveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing result intent or a missing extra both count as false, so no dialog is
            // shown.
            val playVpcSuccessDialog = it.data?.getBooleanExtra("IS_ASYNC_VPC_COMPLETED", false) ?: false
            if (playVpcSuccessDialog) {
                val dialog = DialogFactory.createAsyncVpcDialog(resources)
                // The success dialog is added to the parent fragment manager rather than this
                // fragment's child manager.
                AppUtils.ensureFragmentAdded(dialog, parentFragmentManager)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated for this fragment; the !! throws if the view's layout
        // is not a data binding layout.
        val binding = DataBindingUtil.bind<FragmentDetailVideoBinding>(view)!!
        binding.setViewModel(viewModel)
        // Uses the view lifecycle so LiveData expressions in the layout stop updating once the
        // view is destroyed, even if the fragment instance lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        val detailAdapter = DetailAdapter(
            imageLoader = imageLoader,
            appConfiguration = appConfiguration
        )
        val relatedAdapter = RelatedItemsAdapter(imageLoader)
        // In landscape only the detail adapter feeds the grid. Otherwise both adapters are
        // concatenated with isolateViewTypes false, so getItemViewType returns each adapter's own
        // view types unchanged. The span lookup below compares those types against a layout id,
        // and isolated types would be renumbered and break that comparison.
        val rvAdapter: RecyclerView.Adapter<*> = if (isLandscape()) {
            detailAdapter
        } else ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            listOf(detailAdapter, relatedAdapter)
        )

        binding.contentList.run {
            adapter = rvAdapter
            // Disable change animation when replacing item in layout to prevent flickering animation
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Group items take a single span while all other items span the full width
            val spanCount = if (this@VideoDetailFragment.isLandscape()) 4 else 3
            val gridLayoutManager = GridLayoutManager(context, spanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // adapter here is the list's own adapter, the concatenated one in portrait. With
                // spanCount 3, three group items share one row, while any other type takes all 3
                // spans; a null adapter also gives the full width.
                override fun getSpanSize(position: Int): Int = when (adapter?.getItemViewType(position)) {
                    R.layout.view_detail_group -> 1
                    else -> gridLayoutManager.spanCount
                }
            }
            layoutManager = gridLayoutManager
            addItemDecoration(DetailSpacingDecoration(resources))

            // relatedList is nullable in the binding, so this block runs only when the inflated
            // layout contains that view, and the related items are then shown in their own
            // vertical list.
            binding.relatedList?.run {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                adapter = relatedAdapter
            }

            // Handles every ContentAction the detail adapter can emit; any kind not matched here
            // falls to the empty else branch and is ignored.
            detailAdapter.repostClickListener = {
                when (it) {
                    is ContentAction.ContentEdit -> {
                        this@VideoDetailFragment.openItemFragment(it.itemId, it.text, it.content)
                        soundService.playTransition()
                    }
                    is ContentAction.ContentEditExisting -> {
                        this@VideoDetailFragment.replaceChildFragment(
                            ProfileContainerFragment.newInstance(it.existingContent)
                        )
                    }
                    is ContentAction.Report -> viewModel.handleReportItem()
                    is ContentAction.ItemReaction -> viewModel.onItemReactionClicked(it.itemId, it.actionType)
                    is ContentAction.GroupSelect -> {
                        this@VideoDetailFragment.replaceChildFragment(
                            GroupDetailFragment.Factory.newInstance(it.groupId))
                    }
                    is ContentAction.HashtagSelect -> {
                        this@VideoDetailFragment.replaceChildFragment(
                            SearchDetailFragment.newInstance(SearchType.ALBUM, it.hashtag))
                        legoTracking.messageHandler.track("hashtag:clicked:editorial")
                    }
                    is ContentAction.ContentDraft -> {
                        soundService.playClick()
                        val intent = CommentingActivity.createIntent(
                            requireActivity(),
                            it.itemId,
                            "Video",
                            it.groupColor,
                            it.text,
                            it.targetCommentId,
                            it.isEnabled
                        )
                        // Throttled launch; the activity's result comes back to
                        // commentingLauncher, which may open a profile.
                        commentingLauncher.launchThrottled(intent, null)
                    }
                    is ContentAction.Toggle -> {
                        // The negated current state is passed, so a liked item is sent an unlike
                        // and an unliked item a like.
                        viewModel.likeDelegate.toggleLike(!it.isLiked, it.itemId, this@VideoDetailFragment.context)
                    }
                    is ContentAction.ItemTyped -> viewModel.favoriteDelegate.toggleFavorite(it.itemId, it.itemType, it.isFavorite)
                    is ContentAction.UriOpen -> legoBrowser.launch(requireContext(), it.url, 20)
                    // Opens full-screen playback only when the view model already holds video
                    // media; with null media the click does nothing.
                    ContentAction.Cancel -> {
                        val media = viewModel.videoMedia
                        if (media != null) {
                            startActivityFromFragmentThrottled(
                                FullScreenMediaActivity.IntentFactory.newFullScreenVideoIntent(requireContext(), media),
                                null
                            )
                        }
                    }
                    ContentAction.Done -> {
                        // The result is handled by incentiveLauncher, which may show the async
                        // success dialog.
                        incentiveLauncher.launchThrottled(
                            IncentiveActivity.createIntent(requireActivity()),
                            null
                        )
                    }
                    is ContentAction.GroupHub -> {
                        soundService.playTransition()
                        this@VideoDetailFragment.replaceChildFragment(
                            GroupDetailFragment.Factory.newInstance(it.groupId, source = it.source, text = it.text))
                    }
                    is ContentAction.UserSelect -> {
                        this@VideoDetailFragment.replaceChildFragment(
                            ProfileContainerFragment.newInstance(
                                FeedContent.UserContent(it.user.id, it.user.username)))
                    }
                    is ContentAction.TextInput -> {
                        // The clipboard label is read from the same string resource the
                        // copied-text snackbar uses, and the snackbar is shown on detailContainer
                        // after copying.
                        val context = requireContext()
                        val label = this@VideoDetailFragment.resources.getString(SnackbarConfig.TextCopiedConfig.text)
                        copyToClipboard(context, label, it.text)
                        binding.detailContainer.showSnackbar(SnackbarConfig.TextCopiedConfig)
                    }
                    is ContentAction.ItemAction -> viewModel.onItemActionClicked(it.itemId, it.itemText, it.actionType, it.isEnabled)
                    is ContentAction.ViewHolderAttach -> viewModel.favoriteDelegate.attach(it.itemId, it.viewHolderScope)
                    is ContentAction.TimedAttach -> viewModel.likeDelegate.attach(it.itemId, it.durationMs, it.viewHolderScope)
                    else -> {}
                }
            }

            // Related items support only a subset of the detail actions; Back asks the view model
            // to download the related items again, passing true, and every other kind is ignored.
            relatedAdapter.onItemClickListener = {
                when (it) {
                    is ContentAction.ContentEdit -> {
                        this@VideoDetailFragment.openItemFragment(it.itemId, it.text, it.content)
                        soundService.playTransition()
                    }
                    is ContentAction.ContentEditExisting -> {
                        this@VideoDetailFragment.replaceChildFragment(
                            ProfileContainerFragment.newInstance(it.existingContent)
                        )
                    }
                    is ContentAction.Report -> viewModel.handleReportItem()
                    is ContentAction.Back -> viewModel.downloadRelated(true)
                    is ContentAction.GroupHub -> {
                        soundService.playTransition()
                        this@VideoDetailFragment.replaceChildFragment(
                            GroupDetailFragment.Factory.newInstance(it.groupId, source = it.source, text = it.text))
                    }
                    is ContentAction.ItemAction -> viewModel.onItemActionClicked(it.itemId, it.itemText, it.actionType, it.isEnabled)
                    is ContentAction.ItemTyped -> viewModel.favoriteDelegate.toggleFavorite(it.itemId, it.itemType, it.isFavorite)
                    is ContentAction.ViewHolderAttach -> viewModel.favoriteDelegate.attach(it.itemId, it.viewHolderScope)
                    is ContentAction.TimedAttach -> viewModel.likeDelegate.attach(it.itemId, it.durationMs, it.viewHolderScope)
                    else -> {}
                }
            }
        }

        binding.headerContainer.run {
            setOnShareClickListener {
                // handleShare runs only when the permission is granted. A denial does nothing, and
                // the rationale case is passed to PermissionUndecidedAction with this fragment.
                val permissionRequest = PermissionRequest.Builder(6).apply {
                    onGranted = {
                        viewModel.handleShare()
                    }
                    onDenied = {}
                    onRationale = PermissionUndecidedAction(this@VideoDetailFragment)
                }.build()
                permissionManager.requestPermission(permissionRequest)
            }
            setOnBackClickListener {
                this@VideoDetailFragment.popBackStackIfAttached()
            }
            // The clicked value is converted with asNpcContent before opening the profile
            // container as a child fragment.
            setOnNpcClickListener {
                this@VideoDetailFragment.replaceChildFragment(
                    ProfileContainerFragment.newInstance((it.asNpcContent())))
            }
        }

        // At the top of the list the header has no elevation. Once the list scrolls away from the
        // top, it is raised by the toolbar elevation dimension so it casts a shadow over the
        // content.
        binding.contentList.atTopState().observe(viewLifecycleOwner) { isScrolledToTop ->
            val imageToolbarElevation = if (isScrolledToTop) 0
            else resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)

            elevate(binding.headerContainer, imageToolbarElevation)
        }

        // Each event is read through getContentIfNotHandled, and a null result falls to else and
        // shows nothing. A snackbar confirms adding or removing a favorite, Hide shows the common
        // error, and Dismiss shows the no-connection error.
        viewModel.onFavoriteEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            when (val favoriteEvent = event?.getContentIfNotHandled()) {
                is FavoriteEvent.ShowFavoriteSnackbar -> {
                    binding.root.showSnackbar(if (favoriteEvent.isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                    )
                }
                FavoriteEvent.Hide -> binding.root.showSnackbar(SnackbarConfig.CommonErrorConfig)
                FavoriteEvent.Dismiss -> binding.root.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                else -> {}
            }
        })

        viewModel.onLikeEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            // If error show snack-bar
            when (event?.getContentIfNotHandled()) {
                LikeEvent.GeneralFailure -> binding.root.showSnackbar(SnackbarConfig.CommonErrorConfig)
                LikeEvent.ConnectionFailure -> binding.root.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                else -> {}
            }
        })

        // A comment report opens ReportActivity with the comment id and report type. A load
        // failure shows an error dialog in the parent fragment manager, and a deletion shows a
        // snackbar on detailContainer.
        viewModel.onCommentingEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            when (val it = event?.getContentIfNotHandled()) {
                is CommentEvent.Report -> startActivityFromFragmentThrottled(
                    ReportActivity.IntentFactory.createIntent(
                        requireActivity(),
                        it.commentId,
                        it.reportType
                    ), null
                )
                is CommentEvent.LoadFailed -> {
                    val errorDialog = DialogFactory.createErrorDialog(resources)
                    AppUtils.ensureFragmentAdded(errorDialog, parentFragmentManager)
                }
                is CommentEvent.Deleted -> {
                    binding.detailContainer.showSnackbar(SnackbarConfig.CommentDeletedConfig)
                }
                else -> {

                }
            }
        })

        // Empty shows the alternate sheet and Loading shows the standard sheet. Both are given a
        // callback that leaves this screen by popping the back stack.
        viewModel.onRelatedErrorEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            when (event?.getContentIfNotHandled()) {
                is VideoDetailViewModel.RelatedState.Empty -> {
                    showAltSheetWithCallbacks {
                        popBackStackIfAttached()
                    }
                }
                is VideoDetailViewModel.RelatedState.Loading -> {
                    showSheetWithCallbacks {
                        popBackStackIfAttached()
                    }
                }
                else -> {}
            }
        })

        viewModel.onActionEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            when (val it = event?.getContentIfNotHandled()) {
                is ItemActionEvent.OpenReportForm -> {
                    startActivityFromFragmentThrottled(
                        ReportActivity.IntentFactory.createIntent(
                            requireActivity(),
                            it.itemId,
                            it.reportType
                        ), null
                    )
                }
                is ItemActionEvent.ConfirmDeleteAlbum -> {
                    // Tracked as soon as the dialog is offered, before the user decides, so an
                    // intention event can exist without a matching confirm event.
                    legoTracking.messageHandler.track("my_profile:delete_intention")
                    val deleteDialog = DialogFactory.createDeleteImageDialog(resources)
                    // Deletion runs only from the dialog's confirm button. The confirm event is
                    // tracked before the delete request is sent.
                    deleteDialog.setOnCloseAction {
                        legoTracking.messageHandler.track("my_profile:delete_confirm")
                        viewModel.run { handleDeleteItem(it.itemId, it.isOwnContent) }
                    }
                    // Added through the child fragment manager, unlike the other dialogs here,
                    // which use the parent manager.
                    AppUtils.ensureFragmentAdded(deleteDialog, childFragmentManager)
                }
                is ItemActionEvent.ShareAlbum -> copyShareLink(binding.root, appConfiguration.market, it.toShareContent(), legoTracking)
                ItemActionEvent.DeletedAlbum -> popBackStackIfAttached()
                // Passing null gives these sheets no callback, so unlike the related-state sheets
                // they do not pop the back stack.
                ItemActionEvent.UnsupportedItem -> showAltSheetWithCallbacks(null)
                ItemActionEvent.ErrorShown -> showSheetWithCallbacks(null)
                else -> {}
            }
        })

        // Null lists are skipped, so the adapter keeps showing its previous list until a non-null
        // one arrives.
        viewModel.detailItems.observe(viewLifecycleOwner) {
            it?.let { detailAdapter.submitList(it) }
        }

        viewModel.relatedItems.observe(viewLifecycleOwner) {
            it?.let {
                relatedAdapter.submitList(it)
            }
        }
    }

    /**
     * Holds the argument keys and is the only place that writes them. Use newInstance to build the
     * fragment so getVideoItemId can read the id back.
     */
    companion object Factory {
        private const val KEY_VIDEO_ITEM_ID = "video_item_id"
        private const val KEY_EXISTING_DATA = "existing_data"

        /**
         * Both a missing key and a value that is not a UUID end in MissingExtraArgumentException
         * naming the id key.
         */
        fun getVideoItemId(bundle: Bundle?) = bundle
            ?.getSerializable(KEY_VIDEO_ITEM_ID) as? UUID
            ?: throw MissingExtraArgumentException(KEY_VIDEO_ITEM_ID)

        fun newInstance(itemId: UUID, existingData: FeedContent? = null) = VideoDetailFragment().apply {

            val args = Bundle()
            args.putSerializable(KEY_VIDEO_ITEM_ID, itemId)
            // Only a VideoContent is stored. Any other FeedContent subtype, or null, is dropped,
            // so the view model then starts without a seed and shows nothing until it loads the
            // item itself.
            if (existingData is FeedContent.VideoContent) {
                args.putParcelable(KEY_EXISTING_DATA, (existingData))
            }
            arguments = args
        }
    }
}
