/*
 * Shows the detail screen of one album and routes every user action and view-model event on it to
 * navigation, dialogs or view-model handlers. The view model is built lazily from the fragment
 * arguments: a UUID key, or a numeric local index, plus an optional list item used to prefill the
 * screen. onViewCreated wires two list adapters whose click actions are sent either to view-model
 * sub-handlers (albumActions, contentActions, likes, favorites) or to child-fragment and activity
 * navigation. It then observes the view model's one-shot event streams, whose results come back as
 * sheets, snackbars and activities. Three result launchers, registered while the fragment is
 * constructed, handle returns from the report, commenting and album flows. Arguments must be set,
 * as newInstance does, before viewModel is first read, because its factory reads them.
 */
package album.detail2

import app.detail.action.deleteAlbum
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.AnalyticsTracker
import app.contentaction.ContentActionEvent
import app.album.AlbumDetailModel
import album.AlbumKey
import app.databinding.ContentListBinding
import comment.CommentEvent
import app.detail.adapter.FeedContent as ContentItem
import app.detail.adapter.DetailAdapter
import detail.decor.DetailSpacingDecoration
import app.detail.related.RelatedItemsAdapter
import app.dialog.DialogFactory
import fragments.ensureFragmentAdded as showDialog
import app.favorite.FavoriteEvent
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import app.like3.LikeUiEvent as LikeEvent
import app.model.SocialModel
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.permission.SHARE_PHOTOS
import repost.RepostsFragment
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar
import app.sound.SoundEffectPlayer
import app.ugc.decoration.UgcSubmissionItemDecoration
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
import app.ui.startActivityFromFragmentThrottled as startActivityThrottled
import app.ui.toShareContent
import app.detail.action.attach
import app.detail.action.events
import app.detail.action.request
import app.detail.action.text
import app.sdk.config.market
import app.ui3.SearchDetailFragment
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlbumDetailFragment : HiltAlbumDetailFragmentBase() {
    /**
     * Guards the repost and local-share flows behind a SHARE_PHOTOS permission request.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Records the screen view on resume and tracks hashtag, gallery and delete-confirm events.
     */
    @Inject
    lateinit var legoTracking: AnalyticsTracker

    /**
     * Shared by both list adapters for loading images.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Given to DetailAdapter, and its market value is used when copying a share link.
     */
    @Inject
    lateinit var appConfiguration: ConfigSource

    /**
     * Plays the open sound for comments and the tap sound for item edits.
     */
    @Inject
    lateinit var soundService: SoundEffectPlayer

    /**
     * Injected as a Provider so that a factory instance is fetched only when the view model is
     * first created.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<AlbumDetailViewModelFactory>

    /**
     * Created on first access and scoped to this fragment through ownerProducer. The trailing
     * lambda is the factory producer, so the value it returns (factory.Args) is what builds the
     * view model. Any exception inside it surfaces at that first access.
     */
    internal val viewModel: AlbumDetailViewModel by viewModels(ownerProducer = { this }) {
        val factory = viewModelFactoryProvider.get()
        // Present only when newInstance received an AlbumContent item. It is null otherwise, and
        // then no prefill model is built.
        val existingAlbumData = arguments?.getParcelable<ContentItem.AlbumContent>("existing_data")
        val key: AlbumKey
        val keyValue = arguments?.getSerializable("album_item_id")
        // A UUID id selects the key type from the pending flag. For example, newInstance(id,
        // isPending = true) yields OwnerUuidKey(id), and the default false yields
        // UuidAlbumKey(id).
        if (keyValue is UUID) {
            key = if (arguments?.getBoolean("is_pending") == true) {
                AlbumKey.OwnerUuidKey(keyValue)
            } else {
                AlbumKey.UuidAlbumKey(keyValue)
            }
        } else if (null != arguments?.getLong("album_local_index")) {
            key = AlbumKey.NumericAlbumKey(arguments?.getLong("album_local_index")!!)
        } else {
            throw IllegalArgumentException("Id and index can't be null at the same time")
        }

        // Pre-fill the detail model from the list item so the screen has content before loading
        val model = if (existingAlbumData != null) {
            // Prefills the model from the list item so the screen has content before loading. The
            // key is rebuilt as UuidAlbumKey from the item id whatever the pending flag says.
            // images repeats primaryImage once per asset: assetCount 3 gives three identical
            // entries, and 0 gives an empty list. Groups start empty, and social counts come from
            // the item's likes and comments.
            AlbumDetailModel(
                albumIdentifier = AlbumKey.UuidAlbumKey(existingAlbumData.id),
                title = existingAlbumData.title,
                description = existingAlbumData.description,
                author = existingAlbumData.author,
                images = (0 until existingAlbumData.assetCount).map { existingAlbumData.primaryImage },
                shouldPlayAsGif = existingAlbumData.shouldPlayAsGif,
                groups = emptyList(),
                social = SocialModel(existingAlbumData.likes, existingAlbumData.comments),
                culture = existingAlbumData.culture
            )
        } else null


        // Pairs the chosen key with the prefill model, which is null when no list item was passed.
        val factoryArgs = factory.Args(
            albumKey = key,
            existingAlbumModel = model
        )

        factoryArgs
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. It is used for the report prompt, and an OK result closes
     * this screen.
     */
    private val _resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popBackStackIfAttached()
        }
    }

    /**
     * Handles results from the commenting screen. Only an OpenProfile event result acts, by
     * opening that user's profile as a child fragment. Cancelled results and other event types are
     * ignored.
     */
    private val _commentingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            CommentingActivity.getEventResult(result.data).let { eventResult ->
                when (eventResult) {
                    is CommentingActivity.EventResult.OpenProfile -> {
                        replaceChildFragment(
                            ProfileContainerFragment.newInstance(eventResult.userContent)
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Expects the returned intent to carry the album id as a string extra named albumId.
     * UUID.fromString throws on a malformed value.
     */
    internal val albumResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("albumId")?.let { albumId ->
                val uuid = UUID.fromString(albumId)
                // The two calls are launched as separate coroutines in the view model scope, so
                // albumShareSuccess does not wait for sharedAlbumUpdate to finish.
                viewModel.viewModelScope.launch { viewModel.sharedAlbumUpdate(uuid) }
                viewModel.viewModelScope.launch { viewModel.albumShareSuccess() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched activity records the screen view
        // again.
        legoTracking.messageHandler.track("album:details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Giving the binding the view lifecycle owner makes its data-bound LiveData expressions
        // update only while this view exists.
        val binding = ContentListBinding.bind(view).also { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            binding.titleView.setTextIsSelectable(true)
        }
        // In portrait, both adapters feed the primary list. In landscape, the secondary adapter
        // fills a separate list.
        val primaryAdapter = DetailAdapter(imageLoader, appConfiguration)
        val secondaryAdapter = RelatedItemsAdapter(imageLoader)

        // Navigation actions replace the child fragment or start throttled activities. State
        // actions are forwarded to view-model handlers, whose outcomes arrive through the event
        // observers further down. Action types not listed fall into the empty else.
        primaryAdapter.onAction = { action ->
            when (action) {
                is AlbumAction.UserOpen -> replaceChildFragment(
                    fragment = ProfileContainerFragment.newInstance(action.userContent)
                )
                is AlbumAction.ItemAction -> {
                    // The outcome of this call is delivered through albumActions.events, observed
                    // below.
                    viewModel.albumActions.handleAction(
                        action.itemId,
                        action.itemText,
                        action.actionType,
                        action.isEnabled
                    )
                }
                is AlbumAction.ContentActionClick -> {
                    // The outcome of this call is delivered through contentActions.events,
                    // observed below.
                    viewModel.contentActions.handleAction(action.itemId, action.actionType)
                }
                is AlbumAction.OpenMedia -> {
                    // Opens the full-screen viewer at the given start index within the media list.
                    startActivityThrottled(
                        FullScreenMediaActivity.IntentFactory.newIntent(requireContext(), action.media, action.startIndex),
                        null
                    )
                }
                is AlbumAction.OpenImage -> {
                    // Wraps the single media item in a one-element list and starts the viewer at
                    // index 0.
                    startActivityThrottled(
                        FullScreenMediaActivity.IntentFactory.newIntent(requireContext(), listOf(action.media), 0),
                        null
                    )
                }
                is AlbumAction.OpenImages -> {
                    startActivityThrottled(
                        FullScreenMediaActivity.IntentFactory.newImagesIntent(requireContext(), action.images),
                        null
                    )
                }
                is AlbumAction.OpenGroup -> {
                    replaceChildFragment(GroupDetailFragment.newInstance(action.groupId))
                }
                is AlbumAction.HashtagClick -> {
                    // Opens a search restricted to albums for the tapped hashtag, then tracks the
                    // click.
                    replaceChildFragment(SearchDetailFragment.newInstance(SearchType.ALBUM, action.hashtag))
                    legoTracking.messageHandler.track("hashtag:clicked:ugc")
                }
                is AlbumAction.OpenComments -> {
                    // The sound plays before the intent is built. The intent is launched through
                    // _commentingLauncher so that a returned profile request can be handled.
                    soundService.playOpen()
                    val intent = CommentingActivity.createIntent(
                        requireActivity(),
                        action.itemId,
                        "Album",
                        action.groupColor,
                        action.title,
                        action.commentId,
                        action.showKeyboard
                    )
                    _commentingLauncher.launchThrottled(intent, null)
                }
                is AlbumAction.ContentEdit -> {
                    // The item fragment is opened first, then the tap sound plays.
                    openItemFragment(action.itemId, action.text, action.content)
                    soundService.playTap()
                }
                is AlbumAction.TimedAttach -> {
                    // Hands the item id, the duration and the view holder's scope to the likes
                    // handler.
                    viewModel.likes.attach(
                        action.itemId,
                        action.durationMs,
                        action.viewHolderScope
                    )
                }
                is AlbumAction.ToggleLike -> {
                    // Sends the inverse of the current state, so an action with isLiked true asks
                    // to unlike. context is the nullable property and is null when the fragment is
                    // detached.
                    viewModel.likes.setLiked(!action.isLiked, action.content, context)
                }
                is AlbumAction.ViewHolderAttach -> {
                    viewModel.favorites.attach(action.itemId, action.viewHolderScope)
                }
                is AlbumAction.ItemTyped -> {
                    // Forwards the item id, type and flag to the favorites handler, whose result
                    // arrives as favorites events below.
                    viewModel.favorites.toggle(
                        action.itemId,
                        action.itemType,
                        action.flag
                    )
                }
                is AlbumAction.Report -> {
                    viewModel.reportContent()
                }
                is AlbumAction.OpenArticle -> {
                    openItemFragment(action.articleId, "Article")
                }
                is AlbumAction.MoreOptions -> {
                    // The own content gets a different options sheet than content of other users
                    if (action.userId == viewModel.currentUser?.id) {
                        // Both branches build a sheet whose confirm callback passes the whole
                        // action to the matching view-model handler. The sheet is shown in the
                        // child fragment manager, where showDialog is ensureFragmentAdded under an
                        // import alias.
                        val sheet = DialogFactory.ownContentOptions(resources)
                        sheet.onConfirm = { viewModel.onOwnContentOptionSelected(action) }
                        sheet.showDialog(childFragmentManager)
                    } else {
                        val sheet = DialogFactory.otherContentOptions(resources)
                        sheet.onConfirm = { viewModel.onOtherContentOptionSelected(action) }
                        sheet.showDialog(childFragmentManager)
                    }
                }
                is AlbumAction.AuthorClick -> {
                    // Builds the profile's UserContent from only the author's id and name.
                    replaceChildFragment(
                        ProfileContainerFragment.newInstance(
                            ContentItem.UserContent(action.author.id, action.author.name)
                        )
                    )
                }
                is AlbumAction.CopyText -> {
                    // The snackbar's text resource also serves as the clipboard label. The
                    // confirmation appears anchored to the detail container.
                    val context = requireContext()
                    val snackbar: SnackbarConfig = SnackbarConfig.TextCopiedConfig
                    val label = resources.getString(snackbar.text)
                    context.copyToClipboard(label, action.text)
                    binding.detailContainer.showSnackbar(snackbar)
                }
                is AlbumAction.OpenReposts -> {
                    // The event is tracked before the reposts screen replaces the current child
                    // fragment.
                    legoTracking.trackEvent("react:open_gallery", null)
                    replaceChildFragment(RepostsFragment.newInstance(action.repostedId))
                }
                is AlbumAction.StartRepost -> {
                    val manager = permissionManager
                    // Each of the three callbacks receives this fragment. When the permission is
                    // granted, the upload flow starts with action.source.
                    val builder = PermissionRequest.Builder(SHARE_PHOTOS)
                    builder.onGranted = UploadFlowStarter(this, action.source)
                    builder.onDenied = PermissionDeniedCallback(this)
                    builder.onRationale = PermissionUndecidedCallback(this)
                    manager.request(PermissionRequest(builder))
                }
                is AlbumAction.ShareLocalAlbum -> {
                    val manager = permissionManager
                    // Has the same shape as the repost request, but the callbacks finalize an
                    // upload of the local album instead.
                    val builder = PermissionRequest.Builder(SHARE_PHOTOS)
                    builder.onGranted = FinalizeUploadLauncher(this, action.source)
                    builder.onDenied = PermissionDeniedNotifier(this)
                    builder.onRationale = PermissionUndecidedNotifier(this)
                    manager.request(PermissionRequest(builder))
                }
                else -> {}
            }
        }

        // Handles a smaller set of actions than the primary adapter. Back closes the screen
        // through viewModel.close(true). Other types, such as OpenMedia, reach the empty else and
        // do nothing.
        secondaryAdapter.onAction = { action ->
            when (action) {
                is AlbumAction.UserOpen -> replaceChildFragment(
                    fragment = ProfileContainerFragment.newInstance(action.userContent)
                )
                is AlbumAction.ItemAction -> {
                    viewModel.albumActions.handleAction(
                        action.itemId,
                        action.itemText,
                        action.actionType,
                        action.isEnabled
                    )
                }
                is AlbumAction.ContentEdit -> {
                    openItemFragment(action.itemId, action.text, action.content)
                    soundService.playTap()
                }
                is AlbumAction.ItemTyped -> {
                    viewModel.favorites.toggle(
                        action.itemId,
                        action.itemType,
                        action.flag
                    )
                }
                is AlbumAction.Report -> {
                    viewModel.reportContent()
                }
                is AlbumAction.ViewHolderAttach -> {
                    viewModel.favorites.attach(action.itemId, action.viewHolderScope)
                }
                is AlbumAction.TimedAttach -> {
                    viewModel.likes.attach(
                        action.itemId,
                        action.durationMs,
                        action.viewHolderScope
                    )
                }
                is AlbumAction.Back -> {
                    viewModel.close(true)
                }
                else -> {}
            }
        }

        binding.primaryList.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Sets 4 columns in landscape and 3 in portrait.
            val spanCount = if (isLandscape) {
                3+1
            } else {
                3
            }
            val layoutManager = GridLayoutManager(context, spanCount)
            // Group items share a row, every other item takes the full width
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // An item of type view_detail_group takes one span, so three share a row in
                // portrait and four in landscape. Any other type, or a null adapter, takes the
                // full span count and so fills the whole row.
                override fun getSpanSize(position: Int): Int =
                    when ((this@apply.adapter?.getItemViewType(position))) {
                        R.layout.view_detail_group -> 1
                        else -> layoutManager.spanCount
                    }
            }
            this.layoutManager = layoutManager
            // Three spacing decorations are stacked and applied in the order they are added.
            addItemDecoration(DetailSpacingDecoration(this.resources))
            addItemDecoration(AlbumDetailItemDecoration(this.resources))
            addItemDecoration(UgcSubmissionItemDecoration(this.resources))

            // In portrait, a ConcatAdapter joins both adapters. Because setIsolateViewTypes is
            // false, item view types are not remapped, so the span lookup above still sees the
            // layout ids. In landscape, only the primary adapter goes here.
            adapter = if (isLandscape) {
                primaryAdapter
            } else {
                ConcatAdapter(
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                    primaryAdapter,
                    secondaryAdapter
                )
            }
        }
        // The secondary list is null in layouts that lack it, and then this block is skipped.
        binding.secondaryList?.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = secondaryAdapter

        }


        // Tapping the toolbar icon closes this screen.
        binding.iconView.setOnClickListener {
            popBackStackIfAttached()
        }

        // The header loses its elevation while the list is scrolled to the top and takes the
        // toolbar elevation dimension otherwise.
        binding.primaryList.atTopState().observe(viewLifecycleOwner) { isTop ->
            binding.headerContainer.elevate(
                if (isTop) {
                    0
                } else {
                    resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)
                }
            )
        }

        // Null values are ignored, so the adapter keeps showing its last list.
        viewModel.relatedItems.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                primaryAdapter.submitList(items)
            }
        }

        // Null values are ignored here as well.
        viewModel.contentState.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                secondaryAdapter.submitList(items)
            }
        }

        // Events are wrapped so that getContentIfNotHandled hands each one out once and returns
        // null on redelivery, for example after the view is recreated. Cleared and Closed show
        // different sheets that both close the screen. SuccessfulShare pops the parent back stack
        // before opening the success screen with the items and the gif flag.
        viewModel.shareEvent.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    AlbumDetailViewModel.ViewEvent.Cleared -> {
                        this.showSheetWithCallbacks {
                            popBackStackIfAttached()
                        }
                    }
                    AlbumDetailViewModel.ViewEvent.Closed -> {
                        this.showAltSheetWithCallbacks {
                            popBackStackIfAttached()
                        }
                    }
                    is AlbumDetailViewModel.ViewEvent.SuccessfulShare -> {
                        parentFragmentManager.popBackStack()
                        startActivityThrottled(
                            SuccessfulUploadActivity.newIntent(requireContext(), event.items, event.shouldPlayAsGif),
                            null
                        )
                    }
                    else -> {}
                }
            }
        }

        viewModel.albumActions.events.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is ContentActionEvent.OpenReportPrompt -> {
                        // The report prompt goes through _resultLauncher so that an OK result
                        // closes this screen. The report form below is started without waiting for
                        // a result.
                        _resultLauncher.launchThrottled(
                            ReportActivity.newIntent(requireActivity(), event.contentId, event.contentType),
                            null
                        )
                    }
                    is ContentActionEvent.OpenReportForm -> {
                        startActivityThrottled(
                            ReportActivity.newIntent(requireActivity(), event.contentId, event.contentType),
                            null
                        )
                    }
                    is ContentActionEvent.ConfirmDeleteAlbum -> {
                        // The delete runs only once the dialog is confirmed, and it is tracked
                        // first. The DeletedAlbum event below closes the screen.
                        val dialog = DialogFactory.deleteAlbumConfirmation(resources)
                        dialog.onConfirm = {
                            legoTracking.messageHandler.track("my_profile:delete_confirm")
                            viewModel.albumActions.deleteAlbum(event.albumKey, event.isPending)
                        }
                        dialog.showDialog(childFragmentManager)
                    }
                    is ContentActionEvent.ShareAlbum -> {
                        // Copies a share link built from the event and the configured market,
                        // passing the tracker along.
                        binding.root.copyShareLink(
                            appConfiguration.market,
                            event.toShareContent(),
                            legoTracking
                        )
                    }
                    ContentActionEvent.DeletedAlbum -> popBackStackIfAttached()
                    // Both sheets are shown with a null callback, so they do not close the screen.
                    ContentActionEvent.ErrorShown -> showSheetWithCallbacks(null)
                    ContentActionEvent.UnsupportedItem -> showAltSheetWithCallbacks(null)
                    else -> {}
                }
            }
        }

        // Comment events: report opens the report form, deletion shows a snackbar, and a load
        // failure opens an error dialog.
        viewModel.contentActions.events.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is CommentEvent.Report -> {
                        startActivityThrottled(
                            ReportActivity.newIntent(requireActivity(), event.contentId, event.contentType),
                            null
                        )
                    }
                    is CommentEvent.Deleted -> {
                        binding.detailContainer.showSnackbar(SnackbarConfig.CommentDeletedConfig)
                    }
                    is CommentEvent.LoadFailed -> {
                        // This dialog goes to the parent fragment manager, unlike the other
                        // dialogs here, which use the child manager.
                        DialogFactory.errorDialog(resources).showDialog(parentFragmentManager)
                    }
                    else -> {}
                }
            }
        }

        // The favorite snackbar picks the added or removed text from event.isFavorite. Hide shows
        // the common error snackbar, and Dismiss shows the no-connection snackbar.
        viewModel.favorites.events.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is FavoriteEvent.ShowFavoriteSnackbar -> {
                        binding.root.showSnackbar(
                            if (event.isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                        )
                    }
                    FavoriteEvent.Hide -> binding.root.showSnackbar(SnackbarConfig.CommonErrorConfig)
                    FavoriteEvent.Dismiss -> binding.root.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                    else -> {}
                }
            }
        }

        // Only the two failure events give feedback; other like events are ignored.
        viewModel.likes.events.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { event ->
                when (event) {
                    LikeEvent.GeneralFailure -> binding.root.showSnackbar(SnackbarConfig.CommonErrorConfig)
                    LikeEvent.ConnectionFailure -> binding.root.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                    else -> {}
                }
            }
        }

        // Each message opens a moderation sheet. Its link shows the signed code-of-conduct screen
        // sliding up when the code is signed, and otherwise opens an article with a fixed id.
        // Every button and dismissing the sheet all close this screen.
        viewModel.toastEvent.observe(viewLifecycleOwner) { consumable ->
            consumable?.getContentIfNotHandled()?.let { message ->
                val sheet = DialogFactory.moderationSheet(resources, message)
                sheet.onLinkClick = {
                    if (viewModel.codeOfConduct.isSigned()) {
                        startActivityThrottled(
                            SignedCodeOfConductActivity.newIntent(requireContext()),
                            ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.slide_up, 0).toBundle()
                        )
                    } else {
                        openItemFragment(UUID.fromString("01003f9b-3cbe-41e8-a367-bab61069b341"), "Article")
                    }
                }
                sheet.onPositive = { popBackStackIfAttached() }
                sheet.onNegative = { popBackStackIfAttached() }
                sheet.onDismiss = { popBackStackIfAttached() }
                sheet.showDialog(childFragmentManager)
            }
        }
    }

    companion object {
        /**
         * Writes only the UUID id and the pending flag. The existing item is stored only when it
         * is an AlbumContent, so other ContentItem types are dropped and no prefill happens.
         */
        fun newInstance(
            itemId: UUID,
            isPending: Boolean = false,
            existingData: ContentItem? = null
        ): AlbumDetailFragment {
            val fragment = AlbumDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("album_item_id", itemId)
            bundle.putBoolean("is_pending", isPending)
            if (existingData is ContentItem.AlbumContent) {
                bundle.putParcelable("existing_data", existingData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
