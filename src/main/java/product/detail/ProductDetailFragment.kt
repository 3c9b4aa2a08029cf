/*
 * Shows the detail screen for one product item, identified by a UUID in the fragment arguments.
 * Its related items are either appended to the same list or shown in a separate list. The view
 * model is built lazily from injected dependencies plus any card data already loaded by the
 * caller, and onViewCreated binds the layout to it. Clicks from both adapters arrive as
 * ProductAction values and go to view model delegates, child fragments or activities. Results come
 * back as wrapped events on LiveData, which become snackbars, dialogs and navigation; the injected
 * fields must be set before viewModel is first read.
 */
package product.detail

import app.detail.action.onAction
import app.detail.action.delete
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.detail.related.RelatedItemsAdapter
import app.cards.CardModel
import app.model.SocialModel
import app.ui.replaceChildFragment as addFragment
import app.ui.copyToClipboard
import app.ui.isLandscape
import app.ui.startActivityFromFragmentThrottled as launchActivity
import app.ui.launchThrottled as launchIntent
import app.ui.popBackStackIfAttached as navigateBack
import app.ui.atTopState as scrolledToTop
import app.ui.copyShareLink as shareContent
import app.ui.showAltSheetWithCallbacks as showErrorDialog
import app.ui.showSheetWithCallbacks as showNotFoundDialog
import app.ui.toShareContent as toShareData
import app.ui.elevate as updateElevation
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import product.detail.ProductAction as ContentAction
import util.AppUtils.Companion.ensureFragmentAdded as showSafely
import app.databinding.EditorialDetailBinding12
import androidx.databinding.DataBindingUtil
import app.groupdetail.GroupDetailFragment
import app.browser.BrowserLauncher
import app.imageloading.ImageLoader
import app.sound.SoundEffectPlayer
import app.detail.action.events
import app.detail.action.request
import app.detail.action.text
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.adapter.fromLink as toUserContent
import detail.decor.DetailSpacingDecoration
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter.show as showSnackbar
import app.search.SearchType as ContentSource
import feed.ui.MissingExtraArgumentException
import comment.CommentEvent as ItemActionEvent
import app.ui3.SearchDetailFragment as HashtagFeedFragment
import app.favorite.FavoriteEvent as BookmarkEvent
import livedata.FunctionObserver as LambdaObserver
import app.like3.LikeUiEvent as SubscriptionEvent
import app.contentaction.ContentActionEvent as AlbumEvent
import app.dialog.DialogFactory.createDeleteImageDialog as createDeleteDialog
import app.dialog.DialogFactory.createErrorDialog as createNoticeDialog
import app.sdk.config.ConfigSource
import analytics.AnalyticsTracker
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * Must be created through newInstance: reading viewModel without the UUID argument throws
 * MissingExtraArgumentException from getAlbumItemId.
 */
class ProductDetailFragment : BaseFragmentBase() {

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    /**
     * Plays the open sound for comments and the tap sound for the image viewer and group hub
     * actions.
     */
    @Inject
    lateinit var soundService: SoundEffectPlayer

    /**
     * Used only by the share button, whose outcome is handled by the three action objects built in
     * onViewCreated.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Used only for LinkOpen actions from the main detail list.
     */
    @Inject
    lateinit var legoBrowser: BrowserLauncher

    /**
     * A fresh ProductDetailDependencies is taken each time the factory producer runs, supplying
     * the use cases, delegates and repository passed to the factory.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<ProductDetailDependencies>

    /**
     * Scoped to this fragment, not the activity. The factory producer runs only when the view
     * model is first created, and it reads the arguments at that moment.
     */
    internal val viewModel: ProductDetailViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val dependencies = viewModelFactoryProvider.get()
            val itemId = getAlbumItemId(arguments)
            val existingData = arguments
                ?.getParcelable<FeedContent.ProductContent>(ARG_EXISTING_DATA)
                ?.let {
                    // Prefills the view model with the card the caller already had, which only
                    // exists when newInstance received a ProductContent; otherwise existingData is
                    // null. The like-button override maps null to 0 and any value to its ordinal
                    // plus one, so the first enum constant gives 1 and the third gives 3.
                    CardModel(
                        it.id,
                        it.title,
                        it.description,
                        listOf(it.imageUri),
                        SocialModel(it.likes, it.comments, it.likeButtonOverride?.let { type -> type.ordinal + 1 } ?: 0),
                        emptyList(),
                        it.groupColor,
                        it.header,
                        null,
                        null
                    )
                }
            ProductDetailDependencies.Factory(
                itemId,
                existingData,
                dependencies.productDetailUseCase,
                dependencies.getRelatedContentUseCase,
                dependencies.getUserUseCase,
                dependencies.bookmarkDelegate,
                dependencies.subscriptionDelegate,
                dependencies.contentActionDelegate,
                dependencies.commentDelegate,
                dependencies.reportRepository,
                dependencies.imageLoader,
                dependencies.legoTracking
            )
        }
    )

    /**
     * Registered during construction, as the Activity Result API requires before the fragment
     * starts. Only a RESULT_OK carrying an OpenProfile event does anything; cancellations and
     * other event results are ignored.
     */
    private val commentingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            when (val eventResult = CommentingActivity.getEventResult(activityResult.data)) {
                is CommentingActivity.EventResult.OpenProfile -> {
                    val contentFragment = ProfileContainerFragment.newInstance(eventResult.userContent)
                    addFragment(contentFragment)
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from comments, reports or full-screen media tracks
        // the state again.
        legoTracking.analytics.trackState("product:details")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The !! throws if the view was not inflated from a data-binding layout.
        val binding = DataBindingUtil.bind<EditorialDetailBinding12>(view)!!
        binding.setEditorial(viewModel)
        // Binding expressions observe LiveData only while the view exists, not for the whole
        // fragment lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        val detailAdapter = DetailAdapter(
            imageLoader = imageLoader,
            appConfiguration = appConfiguration
        )
        val relatedAdapter = RelatedItemsAdapter(imageLoader)
        // Handles every click from the main detail list; each branch hands off to a delegate,
        // opens a child fragment or starts an activity, and unlisted actions fall through to else.
        detailAdapter.onProductAction = { action ->
            when (action) {
                is ContentAction.ProfileOpen -> {
                    addFragment(ProfileContainerFragment.newInstance(action.content))
                }
                is ContentAction.ItemAction -> {
                    viewModel.albumActionDelegate.onAction(
                        action.albumIdentifier,
                        action.contentId,
                        action.actionType,
                        action.isSelected
                    )
                }
                is ContentAction.Reaction -> {
                    viewModel.itemActionDelegate.onAction(action.itemId, action.actionType)
                }
                is ContentAction.MediaOpen -> {
                    launchActivity(
                        FullScreenMediaActivity.IntentFactory.newFullScreenGalleryIntent(requireContext(), listOf(action.media), action.position),
                        null
                    )
                }
                is ContentAction.GroupOpen -> {
                    addFragment(GroupDetailFragment.newInstance(action.groupId))
                }
                is ContentAction.HashtagClick -> {
                    // Opens the hashtag feed with ContentSource.ALBUM and tracks the click under
                    // the editorial key.
                    addFragment(HashtagFeedFragment.newInstance(ContentSource.ALBUM, action.hashtag))
                    legoTracking.analytics.trackState("hashtag:clicked:editorial")
                }
                is ContentAction.CommentsOpen -> {
                    soundService.playOpen()
                    // Comments open for the content type "Product". Going through
                    // commentingLauncher lets an OpenProfile result reach the callback registered
                    // above.
                    val intent = CommentingActivity.createIntent(
                        requireActivity(),
                        action.itemId,
                        "Product",
                        action.owner,
                        action.title,
                        action.commentCount,
                        action.commentsEnabled
                    )
                    commentingLauncher.launchIntent(intent, null)
                }
                is ContentAction.ImagesShow -> {
                    openImageViewer(action.images, action.startIndex, action.title)
                    soundService.playTap()
                }
                is ContentAction.TimedAttach -> {
                    // Attach actions pass the view holder's own scope along with the item id;
                    // TimedAttach also passes a duration in milliseconds.
                    viewModel.subscriptionDelegate.loadState(action.itemId, action.durationMs, action.viewHolderScope)
                }
                is ContentAction.SubscriptionToggle -> {
                    // Passes the negated current state: an item shown as subscribed (true) is set
                    // to false, and the reverse. context is nullable here, unlike the
                    // requireContext calls.
                    viewModel.subscriptionDelegate.setSubscribed(!action.isSubscribed, action.itemId, context)
                }
                is ContentAction.ViewHolderAttach -> {
                    viewModel.bookmarkDelegate.loadState(action.itemId, action.viewHolderScope)
                }
                is ContentAction.ItemTyped -> {
                    viewModel.bookmarkDelegate.toggleBookmark(action.itemId, action.itemType, action.flag)
                }
                is ContentAction.Report -> {
                    viewModel.report()
                }
                is ContentAction.LinkOpen -> {
                    legoBrowser.open(requireContext(), action.url, 20)
                }
                is ContentAction.GroupHub -> {
                    soundService.playTap()
                    addFragment(
                        GroupDetailFragment.newInstance(
                            groupId = action.groupId,
                            source = action.source,
                            text = action.text
                        )
                    )
                }
                is ContentAction.UserOpen -> {
                    // Only the user's id and name are carried into the profile.
                    addFragment(
                        ProfileContainerFragment.newInstance(
                            FeedContent.UserContent(action.user.id, action.user.name)
                        )
                    )
                }
                is ContentAction.CopyText -> {
                    // The config's text resource doubles as the clipboard label, so the label and
                    // the confirmation message are the same string.
                    val snackbar: SnackbarConfig = SnackbarConfig.TextCopiedConfig
                    val label = resources.getString(snackbar.text)
                    copyToClipboard(requireContext(), label, action.text)
                    showSnackbar(binding.detailContainer, snackbar)
                }
                else -> Unit
            }
        }
        // In landscape this list holds only detailAdapter and related items belong to
        // relatedRecyclerView; otherwise both adapters are chained in one ConcatAdapter. The
        // takeIf only serves as a landscape test. Change animations are turned off, so updated
        // rows rebind without a cross-fade.
        with(binding.detailRecyclerView) {
            // With setIsolateViewTypes(false) the ConcatAdapter keeps each child adapter's own
            // view type values instead of remapping them. The span lookup below depends on this
            // when it compares them with R.layout.view_detail_group.
            adapter = takeIf { isLandscape() }
                ?.let { detailAdapter }
                ?: ConcatAdapter(
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                    listOf(detailAdapter, relatedAdapter)
                )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Four spans in landscape and three in portrait, so a row of group tiles holds four or
            // three groups respectively.
            val gridLayoutManager = GridLayoutManager(
                context,
                isLandscape().let { if (it) 4 else 3 }
            )
            // Group rows take a single span, every other row spans the full width.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the view type from whichever adapter is attached, the plain
                    // detailAdapter or the ConcatAdapter.
                    val viewType = adapter?.getItemViewType(position)
                    // A missing adapter also yields the full span count, so the lookup never
                    // returns more than spanCount.
                    return if (viewType == null || viewType != R.layout.view_detail_group) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
            layoutManager = gridLayoutManager
            addItemDecoration(DetailSpacingDecoration(resources))
        }
        // The related list reacts to only a subset of actions. Back reloads through
        // viewModel.refresh(true), and anything else, such as comments or links, falls through to
        // else and is ignored.
        relatedAdapter.onProductAction = { listener ->
            when (listener) {
                is ContentAction.Back -> viewModel.refresh(true)
                is ContentAction.ProfileOpen -> {
                    addFragment(ProfileContainerFragment.newInstance(listener.content))
                }
                is ContentAction.GroupHub -> {
                    soundService.playTap()
                    addFragment(
                        GroupDetailFragment.newInstance(
                            groupId = listener.groupId,
                            source = listener.source,
                            text = listener.text
                        )
                    )
                }
                is ContentAction.Report -> {
                    viewModel.report()
                }
                is ContentAction.ViewHolderAttach -> {
                    viewModel.bookmarkDelegate.loadState(listener.itemId, listener.viewHolderScope)
                }
                is ContentAction.TimedAttach -> {
                    viewModel.subscriptionDelegate.loadState(listener.itemId, listener.durationMs, listener.viewHolderScope)
                }
                is ContentAction.ItemTyped -> {
                    viewModel.bookmarkDelegate.toggleBookmark(listener.itemId, listener.itemType, listener.flag)
                }
                is ContentAction.ItemAction -> {
                    viewModel.albumActionDelegate.onAction(
                        listener.albumIdentifier,
                        listener.contentId,
                        listener.actionType,
                        listener.isSelected
                    )
                }
                is ContentAction.ImagesShow -> {
                    openImageViewer(listener.images, listener.startIndex, listener.title)
                    soundService.playTap()
                }
                else -> Unit
            }
        }
        // Runs only when the binding provides a related list; related items then scroll in their
        // own vertical list, separate from the grid.
        binding.relatedRecyclerView?.let {
            with(it) {
                adapter = relatedAdapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
            }
        }
        with(binding.headerContainer) {
            setOnShareClickListener {
                // Sharing is not done directly: a permission request is issued, and
                // ShareProductAction runs only when it is granted. Denial and rationale go to
                // their own actions, and all three hold a reference to this fragment.
                permissionManager.request(
                    PermissionRequest(
                        PermissionRequest.Builder(6).apply {
                            onGranted = ShareProductAction(this@ProductDetailFragment)
                            onDenied = PermissionDeniedAction(this@ProductDetailFragment)
                            onRationale = PermissionUndecidedAction(this@ProductDetailFragment)
                        }
                    )
                )
            }
            setOnBackClickListener { navigateBack() }
            // The tapped npc is converted with toUserContent and its profile is opened as a child
            // fragment.
            setOnNpcClickListener { npc ->
                val userContent = npc.toUserContent()
                val contentFragment = ProfileContainerFragment.newInstance(userContent)
                addFragment(contentFragment)
            }
        }

        // Elevation is 0 while the list sits at the top and the toolbar dimen once it scrolls, so
        // the header shadow appears only over scrolled content.
        binding.detailRecyclerView.scrolledToTop().observe(viewLifecycleOwner) { isScrolledToTop ->
            binding.headerContainer.updateElevation(
                if (isScrolledToTop) 0
                else resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)
            )
        }

        // Events from each delegate are wrapped; a null wrapper or a null from
        // getContentIfNotHandled skips the event. A favorite snackbar states added or removed from
        // isBookmarked, and Hide and Dismiss show error snackbars.
        viewModel.bookmarkDelegate.events.observe(viewLifecycleOwner, LambdaObserver { event ->
            event?.getContentIfNotHandled()?.let { bookmarkEvent ->
                when (bookmarkEvent) {
                    is BookmarkEvent.ShowFavoriteSnackbar -> showSnackbar(
                        binding.root,
                        if (bookmarkEvent.isBookmarked) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                    )
                    BookmarkEvent.Hide -> showSnackbar(binding.root, SnackbarConfig.CommonErrorConfig)
                    BookmarkEvent.Dismiss -> showSnackbar(binding.root, SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        })

        // Only the two failure events are mapped, each to its own error snackbar.
        viewModel.subscriptionDelegate.events.observe(viewLifecycleOwner, LambdaObserver { event ->
            event?.getContentIfNotHandled()?.let { subscriptionEvent ->
                when (subscriptionEvent) {
                    SubscriptionEvent.GeneralFailure -> showSnackbar(binding.root, SnackbarConfig.CommonErrorConfig)
                    SubscriptionEvent.ConnectionFailure -> showSnackbar(binding.root, SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        })

        // Report opens ReportActivity for the given content id and type. LoadFailed shows its
        // notice through parentFragmentManager, while the delete dialog below uses
        // childFragmentManager.
        viewModel.itemActionDelegate.events.observe(viewLifecycleOwner, LambdaObserver { event ->
            event?.getContentIfNotHandled()?.let { itemActionEvent ->
                when (itemActionEvent) {
                    is ItemActionEvent.Report -> launchActivity(
                        ReportActivity.createIntent(
                            requireActivity(),
                            itemActionEvent.contentId,
                            itemActionEvent.contentType
                        ),
                        null
                    )
                    ItemActionEvent.LoadFailed -> showSafely(createNoticeDialog(resources), parentFragmentManager)
                    ItemActionEvent.Deleted -> showSnackbar(binding.detailContainer, SnackbarConfig.CommentDeletedConfig)
                }
            }
        })

        viewModel.albumActionDelegate.events.observe(viewLifecycleOwner, LambdaObserver { event ->
            event?.getContentIfNotHandled()?.let { albumEvent ->
                when (albumEvent) {
                    is AlbumEvent.OpenReportForm -> launchActivity(
                        ReportActivity.createIntent(requireActivity(), albumEvent.contentId, albumEvent.contentType),
                        null
                    )
                    is AlbumEvent.ConfirmDeleteAlbum -> {
                        // The intention is tracked when the dialog is offered, but the
                        // confirmation and the delete call happen only in onConfirm. A dismissed
                        // dialog therefore counts as an intention without a delete.
                        legoTracking.analytics.trackState("my_profile:delete_intention")
                        val dialog = createDeleteDialog(resources)
                        dialog.onConfirm = {
                            legoTracking.analytics.trackState("my_profile:delete_confirm")
                            viewModel.albumActionDelegate.delete(albumEvent.albumIdentifier, albumEvent.isOwner)
                        }
                        showSafely(dialog, childFragmentManager)
                    }
                    is AlbumEvent.ShareAlbum -> shareContent(
                        binding.root,
                        appConfiguration.shareBaseUrl,
                        albumEvent.toShareData(),
                        legoTracking
                    )
                    // Leaves the screen once the album is reported deleted.
                    AlbumEvent.DeletedAlbum -> navigateBack()
                    // No navigateBack callback is passed here, unlike the relatedContentState
                    // handlers below, which close the screen from their callbacks.
                    AlbumEvent.UnsupportedItem -> showNotFoundDialog(null)
                    AlbumEvent.ErrorShown -> showErrorDialog(null)
                    else -> Unit
                }
            }
        })

        // Idle shows the alt sheet and Loaded the plain sheet. In both cases the sheet's callback
        // pops the back stack.
        viewModel.relatedContentState.observe(viewLifecycleOwner, LambdaObserver { state ->
            state?.getContentIfNotHandled()?.let { content ->
                when (content) {
                    is ProductDetailViewModel.RelatedContentState.Idle -> {
                        showErrorDialog { navigateBack() }
                    }
                    is ProductDetailViewModel.RelatedContentState.Loaded -> {
                        showNotFoundDialog { navigateBack() }
                    }
                }
            }
        })

        // Null lists are ignored; a non-null list replaces the adapter contents through
        // submitList, which diffs it against the current one.
        viewModel.detailItems.observe(viewLifecycleOwner) {
            it?.let { list ->
                detailAdapter.submitList(list)
            }
        }
        viewModel.relatedItems.observe(viewLifecycleOwner) {
            it?.let { list ->
                relatedAdapter.submitList(list)
            }
        }
    }

    /**
     * Argument keys shared by newInstance and getAlbumItemId.
     */
    companion object {
        private const val ARG_ALBUM_ITEM_ID = "album_item_id"
        private const val ARG_EXISTING_DATA = "existing_data"

        /**
         * Creates a new instance of a [ProductDetailFragment].
         */
        fun newInstance(
            itemId: UUID,
            existingContent: FeedContent? = null
        ): ProductDetailFragment = ProductDetailFragment().apply {
            // The UUID is stored as a Serializable. Existing content is stored only when it is a
            // ProductContent, so other FeedContent subtypes open the screen without prefilled
            // data.
            arguments = Bundle().apply {
                putSerializable(ARG_ALBUM_ITEM_ID, itemId)
                if (existingContent is FeedContent.ProductContent) {
                    putParcelable(ARG_EXISTING_DATA, existingContent)
                }
            }
        }

        /**
         * Returns the album item id provided on instantiation.
         */
        fun getAlbumItemId(arguments: Bundle?): UUID {
            // Throws MissingExtraArgumentException when arguments are null, the key is absent, or
            // the stored value is not a UUID. The as? cast turns a wrong type into null, so it
            // ends in this exception rather than a ClassCastException.
            return arguments?.let {
                it.getSerializable(ARG_ALBUM_ITEM_ID) as? UUID
            } ?: throw MissingExtraArgumentException(ARG_ALBUM_ITEM_ID)
        }
    }
}

// Views of fragment_detail_product by their layout ids.
private val EditorialDetailBinding12.detailContainer get() = root
/**
 * detailContainer resolves to root, so snackbars anchored to detailContainer and to binding.root
 * use the same view.
 */
private val EditorialDetailBinding12.detailRecyclerView get() = contentList
private val EditorialDetailBinding12.headerContainer get() = header
/**
 * Read with ?.let in onViewCreated, so the separate related list is set up only when the binding
 * provides it.
 */
private val EditorialDetailBinding12.relatedRecyclerView get() = relatedList
