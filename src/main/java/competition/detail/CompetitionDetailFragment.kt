/*
 * Shows the detail screen of one competition, driven by a view model built from this fragment's
 * argument bundle. Clicks from the detail and related-items adapters arrive as DetailAction
 * values. Each is sent either to navigation (child fragments, throttled activity starts) or to a
 * handler on the view model. Those handlers, and the view model itself, send back one-shot events
 * that the fragment observes and turns into snackbars, dialogs, sheets or more activity launches.
 * The bundle must come from newInstance, because building the view model reads the id through
 * getCompetitionItemId, which throws when it is missing.
 */
package competition.detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.browser.BrowserLauncher
import app.challenge.ChallengeEntriesFragment
import comment.CommentEvent
import app.competition.detail.CompetitionDetailModel
import app.contentaction.ContentActionEvent
import androidx.databinding.DataBindingUtil
import app.databinding.EditorialDetailBinding14 as FragmentDetailCompetitionBinding
import app.detail.action.DetailAction
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedItem as DetailItem
import app.detail.adapter.FeedContent
import app.detail.action.onAction
import app.detail.adapter.fromLink as toFeedContent
import detail.decor.DetailSpacingDecoration
import app.detail.related.RelatedItemsAdapter
import app.dialog.DialogAction
import app.dialog.DialogFactory
import app.dialog.LifeDialogFragment
import util.AppUtils.Companion.ensureFragmentAdded as showDialog
import feed.ui.MissingExtraArgumentException as MissingArgumentException
import app.favorite.FavoriteEvent
import app.groupdetail.GroupDetailFragment
import app.ui3.SearchDetailFragment as HashtagFragment
import app.imageloading.ImageLoader
import app.like3.LikeUiEvent as LikeEvent
import app.model.SocialModel
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar
import app.sound.SoundEffectPlayer
import analytics.AnalyticsTracker
import app.ui.atTopState
import app.ui.copyToClipboard
import app.ui.elevate
import app.ui.isLandscape
import app.ui.copyShareLink
import app.ui.launchThrottled as launchActivityThrottled
import app.ui.openItemFragment
import app.ui.popBackStackIfAttached
import app.ui.replaceChildFragment
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import app.ui.startActivityFromFragmentThrottled as startActivityThrottled
import app.ui.toShareContent
import androidx.core.os.bundleOf
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.challengepicker.DecorateImagePickerActivity
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadTarget
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.sdk.contentfeed.model.CompetitionType
import competition.detail.CompetitionDetailViewModel.UiEvent as ContentEventV3
import competition.detail.ProcessingStatusObserver as OnPermissionGranted
import competition.detail.PermissionDeniedAction as OnPermissionDenied
import competition.detail.UploadPhotoUndecidedAction as OnPermissionBlocked
import competition.detail.ShareCompetitionAction as OnSharePermissionGranted
import competition.detail.DeniedPermissionAction as OnSharePermissionDenied
import competition.detail.ShareUndecidedAction as OnSharePermissionBlocked
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import app.detail.action.analytics
import app.detail.action.attach
import app.detail.action.events
import app.detail.action.request
import app.detail.action.text

/**
 * Injected fields are filled by the Hilt base class before the lifecycle callbacks run, so
 * onViewCreated can read them; the view model is created lazily, on its first access inside
 * onViewCreated.
 */
class CompetitionDetailFragment : HiltFragment() {

    /**
     * Only read once, inside the viewModels factory lambda, to get the object that builds the
     * competition view model.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<ViewModelDependencies>

    /**
     * Receives the PermissionRequest built for the RequestPermission action and for the header's
     * share button.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var legoBrowser: BrowserLauncher

    /**
     * The factory lambda only runs when the fragment's ViewModelStore has no instance yet, so a
     * fragment recreated after a configuration change reuses the existing model and does not read
     * the arguments again.
     */
    internal val viewModel: CompetitionDetailViewModel by viewModels {
        // The id is required, and its absence throws; the seed model is optional, and it is null
        // when no EXISTING_DATA parcelable was stored.
        viewModelFactoryProvider.get().createCompetitionDetail(
            getCompetitionItemId(arguments),
            arguments?.getParcelable<FeedContent.CompetitionContent>(EXISTING_DATA)?.run {
                // Builds a seed from the feed card that was tapped, using its id, title, image,
                // description, group color, header, like and comment counts and hub campaign
                // model; fields the card does not carry get empty lists, nulls, blank strings and
                // CompetitionType.UNDEFINED.
                CompetitionDetailModel(
                    id, title, imageUri, description, emptyList(), groupColor, header,
                    SocialModel(likes, comments),
                    CompetitionType.UNDEFINED, emptyList(), null, "", "", null, hubCampaignModel, null
                )
            }
        )
    }

    /**
     * Wiring order matters here: the adapters get their onAction handlers and are attached before
     * the LiveData observers are registered, so the first item lists are delivered to adapters
     * that can already react to clicks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is bound, not inflated, here; the !! throws if the root view does not belong to
        // a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentDetailCompetitionBinding>(view)!!
        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData expressions in the layout would not update;
        // tying them to viewLifecycleOwner stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val detailAdapter = DetailAdapter(imageLoader, appConfiguration)
        val relatedItemsAdapter = RelatedItemsAdapter(imageLoader)
        // One when over DetailAction handles every click from the detail list; types not listed
        // fall into the empty else and are ignored.
        detailAdapter.onAction = { action ->
            when (action) {
                is DetailAction.OpenProfile -> replaceChildFragment(ProfileContainerFragment.newInstance(action.userContent))
                is DetailAction.OpenImage -> startActivityThrottled(
                    FullScreenMediaActivity.IntentFactory.createImagesIntent(requireContext(), listOf(action.image), 0),
                    null
                )
                is DetailAction.OpenVideo -> viewModel.video?.let { video ->
                    startActivityThrottled(FullScreenMediaActivity.IntentFactory.createVideoIntent(requireContext(), video), null)
                }
                is DetailAction.ContentAction -> viewModel.albumActionHandler.onAction(action.albumIdentifier, action.contentId, action.actionType, action.anchor)
                is DetailAction.CommentAction -> viewModel.commentActionHandler.onAction(action.itemId, action.actionType)
                is DetailAction.OpenGroupById -> replaceChildFragment(GroupDetailFragment.newInstance(action.groupId))
                is DetailAction.OpenHashtag -> {
                    // The hashtag opens a search of SearchType.ALBUM, and the click is tracked
                    // after the navigation call.
                    replaceChildFragment(HashtagFragment.newInstance(SearchType.ALBUM, action.hashtag))
                    legoTracking.analytics().trackAction("hashtag:clicked:editorial")
                }
                is DetailAction.OpenComments -> {
                    // The sound plays before the comments screen starts.
                    soundService.playCommentSound()
                    val intent = CommentingActivity.Intents.createIntent(
                        requireActivity(), action.itemId, "Competition", action.contentInfo,
                        action.title, action.commentId, action.showKeyboard
                    )
                    // Launching through resultLauncher, and not startActivityThrottled, lets the
                    // result handler below open a profile that the user picked inside the comments
                    // screen.
                    resultLauncher.launchActivityThrottled(intent, null)
                }
                is DetailAction.OpenItem -> {
                    // The tap sound follows the navigation, just as it does for the same action in
                    // the related adapter.
                    openItemFragment(action.itemId, action.itemType, action.origin)
                    soundService.playTapSound()
                }
                is DetailAction.LikeViewAttached -> viewModel.likeHandler.attach(action.itemId, action.likeType, action.viewHolderScope)
                is DetailAction.ToggleLike -> viewModel.likeHandler.toggle(!action.isLiked, action.likeType, context)
                is DetailAction.FavoriteViewAttached -> viewModel.favoriteHandler.attach(action.itemId, action.viewHolderScope)
                is DetailAction.ToggleFavorite -> viewModel.favoriteHandler.toggle(action.itemId, action.itemType, action.isFavorite)
                is DetailAction.LoadMore -> viewModel.loadMore()
                is DetailAction.OpenUrl -> legoBrowser.open(requireContext(), action.url, 20)
                is DetailAction.RequestPermission -> {
                    // The request is assembled from a builder carrying the code 7 and three
                    // callback objects; each callback gets this fragment so it can act on the
                    // screen once the manager settles the request.
                    val manager = permissionManager
                    val builder = PermissionRequest.Builder(7)
                    builder.onGranted = OnPermissionGranted(this)
                    builder.onDenied = OnPermissionDenied(this)
                    builder.onBlocked = OnPermissionBlocked(this)
                    manager.request(PermissionRequest(builder))
                }
                is DetailAction.OpenGroup -> {
                    // The sound plays first, then the group opens with the tab and subsection
                    // taken from the action.
                    soundService.playTapSound()
                    replaceChildFragment(
                        GroupDetailFragment.newInstance(action.groupId, preSelectedTab = action.source, preSelectedSubsection = action.text)
                    )
                }
                is DetailAction.OpenChallengeEntries -> replaceChildFragment(
                    ChallengeEntriesFragment.newInstance(
                        competitionId = viewModel.competition!!.id,
                        groupColor = viewModel.competition!!.contentInfo
                    )
                )
                is DetailAction.ToggleExpand -> {
                    // Collapsing scrolls back to the expandable text before the items are updated
                    if (!action.isExpanded) {
                        // Finds the terms item's index; takeIf turns the -1 of "not found" into
                        // null, so no scroll happens when the list lacks that item.
                        val index = viewModel.items.value
                            ?.indexOfFirst { it is DetailItem.DetailTermsAndServices }
                            ?.takeIf { it != -1 }
                        if (index != null) {
                            // The scroll is done while the item is still expanded, so the list
                            // lands on the item's top before it shrinks.
                            binding.recyclerView.scrollToPosition(index)
                        }
                    }
                    // Rewrites the list in place; setValue must run on the main thread and
                    // notifies the items observer registered below, which submits the new list to
                    // detailAdapter.
                    val items = viewModel.items
                    items.setValue(items.value?.map { item ->
                        if (item is DetailItem.DetailTermsAndServices) {
                            // A new wrapper with a copied model is made only for the terms item,
                            // so it compares as changed while every other item keeps its identity.
                            DetailItem.DetailTermsAndServices(item.model.copy(isExpanded = action.isExpanded))
                        } else {
                            item
                        }
                    })
                }
                is DetailAction.OpenUserProfile -> replaceChildFragment(
                    ProfileContainerFragment.newInstance(FeedContent.UserContent(action.user.userId, action.user.displayName))
                )
                is DetailAction.CopyText -> {
                    // The snackbar's text resource is also used as the clipboard label, and the
                    // clipboard content is action.text.
                    val context = requireContext()
                    val config: SnackbarConfig = SnackbarConfig.TextCopiedConfig
                    val string = resources.getString(config.text)
                    context.copyToClipboard(string, action.text)
                    binding.detailContainer.showSnackbar(config)
                }
                else -> { }
            }
        }
        // The related list handles a subset of the same actions, plus Retry, which reloads through
        // viewModel.load(true); every other action is ignored.
        relatedItemsAdapter.onAction = { action ->
            when (action) {
                is DetailAction.OpenProfile -> replaceChildFragment(ProfileContainerFragment.newInstance(action.userContent))
                is DetailAction.ContentAction -> viewModel.albumActionHandler.onAction(action.albumIdentifier, action.contentId, action.actionType, action.anchor)
                is DetailAction.OpenItem -> {
                    openItemFragment(action.itemId, action.itemType, action.origin)
                    soundService.playTapSound()
                }
                is DetailAction.ToggleFavorite -> viewModel.favoriteHandler.toggle(action.itemId, action.itemType, action.isFavorite)
                is DetailAction.LoadMore -> viewModel.loadMore()
                is DetailAction.FavoriteViewAttached -> viewModel.favoriteHandler.attach(action.itemId, action.viewHolderScope)
                is DetailAction.LikeViewAttached -> viewModel.likeHandler.attach(action.itemId, action.likeType, action.viewHolderScope)
                is DetailAction.Retry -> viewModel.load(true)
                is DetailAction.OpenGroup -> {
                    soundService.playTapSound()
                    replaceChildFragment(
                        GroupDetailFragment.newInstance(action.groupId, preSelectedTab = action.source, preSelectedSubsection = action.text)
                    )
                }
                is DetailAction.OpenChallengeEntries -> replaceChildFragment(
                    ChallengeEntriesFragment.newInstance(
                        competitionId = viewModel.competition!!.id,
                        groupColor = viewModel.competition!!.contentInfo
                    )
                )
                else -> { }
            }
        }
        // In portrait, both lists share one RecyclerView. With isolateViewTypes off, ConcatAdapter
        // passes each child's own view-type values through, which the span lookup below needs for
        // its comparison with R.layout.view_detail_group. It also means the two adapters must not
        // use the same type value for different views.
        val fullAdapter: RecyclerView.Adapter<*> = if (!isLandscape()) {
            val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
            ConcatAdapter(config, listOf(detailAdapter, relatedItemsAdapter))
        } else {
            // In landscape, only the detail items go here, and the related items are shown in
            // relatedRecyclerView.
            detailAdapter
        }

        val recyclerViewDetail = binding.recyclerView
        recyclerViewDetail.adapter = fullAdapter
        recyclerViewDetail.layoutManager = LinearLayoutManager(requireContext())
        (recyclerViewDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val defaultSpanCount = 3
        val landscapeSpanCount = 4
        // For example, portrait gives a span count of 3 and landscape gives 4.
        val spanCount = if (isLandscape()) landscapeSpanCount else defaultSpanCount
        val gridLayoutManager = GridLayoutManager(recyclerViewDetail.context, spanCount)
        // Group cells take a single span, every other item fills the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Asks the adapter in use, which is ConcatAdapter or DetailAdapter, for the view type
            // at this position. A group cell takes one span, and anything else takes spanCount.
            // With a span count of 3, three group cells share a row, while a header takes a full
            // row of 3.
            override fun getSpanSize(position: Int): Int {
                val viewType = recyclerViewDetail.adapter?.getItemViewType(position)
                return if (viewType == null || viewType != R.layout.view_detail_group) gridLayoutManager.spanCount else 1
            }
        }
        recyclerViewDetail.layoutManager = gridLayoutManager
        // Spacing between items comes from the decoration, which reads its sizes from resources.
        recyclerViewDetail.addItemDecoration(DetailSpacingDecoration(recyclerViewDetail.resources))

        // The binding field is nullable, so this block only runs when the current layout includes
        // the separate related list.
        val rvRelated = binding.relatedRecyclerView
        rvRelated?.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = relatedItemsAdapter
        }

        with(binding.headerContainer) {
            // Sharing goes through a permission request with the code 6; its three callbacks get
            // the fragment, which is referenced explicitly because this inside the block is the
            // header view.
            setOnShareClickListener {
                val manager = permissionManager
                val builder = PermissionRequest.Builder(6)
                builder.onGranted = OnSharePermissionGranted(this@CompetitionDetailFragment)
                builder.onDenied = OnSharePermissionDenied(this@CompetitionDetailFragment)
                builder.onBlocked = OnSharePermissionBlocked(this@CompetitionDetailFragment)
                manager.request(PermissionRequest(builder))
            }
            // Only pops the back stack when the fragment is still attached.
            setOnBackClickListener { popBackStackIfAttached() }
            // The clicked author is converted to FeedContent with the fromLink helper before its
            // profile opens.
            setOnNpcClickListener { author ->
                val profileFragment = ProfileContainerFragment.newInstance(author.toFeedContent())
                replaceChildFragment(profileFragment)
            }
        }

        // The toolbar has no elevation while the list sits at its top; once it scrolls, the
        // elevation becomes detail_fragment_toolbar_elevation.
        val atTopLiveData = recyclerViewDetail.atTopState()
        val detailToolbarView = binding.headerContainer
        atTopLiveData.observe(viewLifecycleOwner) { isScrolledToTop ->
            val newElevation = if (isScrolledToTop) 0 else resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)
            detailToolbarView.elevate(newElevation)
        }
        // Null lists are skipped, and every non-null list is handed to its adapter's submitList.
        viewModel.items.observe(viewLifecycleOwner) { items -> items?.let { detailAdapter.submitList(it) } }
        viewModel.relatedItems.observe(viewLifecycleOwner) { items -> items?.let { relatedItemsAdapter.submitList(it) } }
        // Every event observer takes its content through getContentIfNotHandled and acts only when
        // that is non-null; snackbars are anchored to the root view.
        viewModel.favoriteHandler.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { favoriteEvent ->
                when (favoriteEvent) {
                    is FavoriteEvent.ShowFavoriteSnackbar -> binding.root.showSnackbar(
                        if (favoriteEvent.isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                    )
                    // Hide shows the common error snackbar, and Dismiss shows the no-connection
                    // snackbar.
                    FavoriteEvent.Hide -> binding.root.showSnackbar(SnackbarConfig.CommonErrorConfig)
                    FavoriteEvent.Dismiss -> binding.root.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                    else -> { }
                }
            }
        }
        viewModel.likeHandler.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { likeEvent ->
                when (likeEvent) {
                    // Like failures map to two snackbars, and other like events are ignored.
                    LikeEvent.GeneralFailure -> binding.root.showSnackbar(SnackbarConfig.CommonErrorConfig)
                    LikeEvent.ConnectionFailure -> binding.root.showSnackbar(SnackbarConfig.NoConnectionErrorConfig)
                    else -> { }
                }
            }
        }
        // A comment report opens the report screen for that item, and a failed load shows a
        // generic error dialog on the parent's fragment manager.
        viewModel.commentActionHandler.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { commentEvent ->
                when (commentEvent) {
                    is CommentEvent.Report -> startActivityThrottled(
                        ReportActivity.IntentFactory.createIntent(requireActivity(), commentEvent.itemId, commentEvent.itemType),
                        null
                    )
                    is CommentEvent.LoadFailed -> showDialog(DialogFactory.genericErrorDialog(resources), parentFragmentManager)
                    is CommentEvent.Deleted -> binding.detailContainer.showSnackbar(SnackbarConfig.CommentDeletedConfig)
                    else -> { }
                }
            }
        }
        // Album events from the view model's album action handler, covering report, delete, share
        // and error states.
        viewModel.albumActionHandler.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { contentActionEvent ->
                when (contentActionEvent) {
                    is ContentActionEvent.OpenReportForm -> startActivityThrottled(
                        ReportActivity.IntentFactory.createIntent(requireActivity(), contentActionEvent.itemId, contentActionEvent.itemType),
                        null
                    )
                    is ContentActionEvent.ConfirmDeleteAlbum -> {
                        // The delete intention is tracked when the dialog is shown, and the
                        // confirmation is tracked only when its bottom action is clicked, right
                        // before the deletion is requested.
                        legoTracking.analytics().trackAction("my_profile:delete_intention")
                        val dialog = DialogFactory.deleteConfirmationDialog(resources)
                        dialog.onBottomActionClick = {
                            legoTracking.analytics().trackAction("my_profile:delete_confirm")
                            viewModel.albumActionHandler.deleteContent(contentActionEvent.albumIdentifier, contentActionEvent.keepItems)
                        }
                        // The confirmation dialog is attached to this fragment's child fragment
                        // manager.
                        showDialog(dialog, childFragmentManager)
                    }
                    is ContentActionEvent.ShareAlbum -> copyShareLink(
                        binding.root,
                        appConfiguration.getMarket(),
                        contentActionEvent.toShareContent(),
                        legoTracking
                    )
                    // Once the album is deleted, this screen leaves the back stack.
                    ContentActionEvent.DeletedAlbum -> popBackStackIfAttached()
                    // Both sheets are shown with no callback, so closing them does nothing
                    // further.
                    ContentActionEvent.UnsupportedItem -> showSheetWithCallbacks(null)
                    ContentActionEvent.ErrorShown -> showAltSheetWithCallbacks(null)
                    else -> { }
                }
            }
        }

        // Screen-level events from the view model; both sheet events pop the back stack when their
        // callback fires.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is ContentEventV3.Retried -> showSheetWithCallbacks { popBackStackIfAttached() }
                    is ContentEventV3.Refreshed -> showAltSheetWithCallbacks { popBackStackIfAttached() }
                    is ContentEventV3.Shared -> viewModel.competition?.let { item ->
                        val context = requireContext()
                        // The required entitlement ids are turned into strings in an ArrayList,
                        // because they go into the upload intent.
                        val assetIds = ArrayList(item.requiredEntitlements.map { entitlement -> entitlement.id.toString() })
                        // The upload flow gets the competition as its target and the item's files,
                        // and it starts at StartPoint.CAMERA.
                        startActivityThrottled(
                            UploadFlowActivity.IntentFactory.createIntent(
                                context,
                                assetIds,
                                UploadTarget.Competition(item.id),
                                ArrayList(item.files),
                                null,
                                true,
                                UploadFlowActivity.StartPoint.CAMERA
                            ),
                            null
                        )
                    }
                    is ContentEventV3.Reported -> viewModel.competition?.let { item ->
                        val context = requireContext()
                        val target = UploadTarget.Competition(item.id)
                        // This branch needs item.interval and throws IllegalStateException when it
                        // is null; when competition itself is null, the whole branch is skipped.
                        val decorateImages = item.interval ?: throw IllegalStateException("DecorateImages are null")
                        startActivityThrottled(
                            DecorateImagePickerActivity.IntentFactory.createIntent(context, target, decorateImages, item.files, item.requiredEntitlements),
                            null
                        )
                    }
                    is ContentEventV3.ShowChallengePopup -> {
                        // Builds the challenge popup through LifeDialogFragment's argument keys: a
                        // title, a description, a local image, one bottom action in the default
                        // button colors, and no top action or options.
                        val res = resources
                        val title = res.getString(R.string.competitionChallenge_popup_title)
                        val description = res.getString(R.string.competitionChallenge_popup_body)
                        val image = LifeDialogFragment.DialogImage.Local(R.drawable.ic_popup_accept_terms)
                        val actionText = res.getString(R.string.vpcCampaign_alreadyVerifiedPopup_action)
                        val bottomAction = DialogAction(
                            actionText,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed,
                            R.color.button_default_text,
                            R.color.button_default_text_pressed
                        )
                        val dialog = LifeDialogFragment()
                        // TITLE_DRAWABLE is set to -1, and the other values are put into the same
                        // bundle below.
                        val bundle = bundleOf("TITLE" to title, "TITLE_DRAWABLE" to -1)
                        bundle.putCharSequence("DESCRIPTION", description)
                        bundle.putParcelable("DIALOG_IMAGE", image)
                        bundle.putParcelable("TOP_ACTION_DATA", null)
                        bundle.putParcelable("BOTTOM_ACTION_DATA", bottomAction)
                        bundle.putParcelable("OPTIONS", null)
                        dialog.arguments = bundle
                        // The popup is shown on this fragment's child fragment manager.
                        showDialog(dialog, childFragmentManager)
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, which the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Results are only read when the comments screen returns RESULT_OK; only an
            // OpenProfile result leads to an action, a profile opened as a child fragment.
            when (val eventResult = CommentingActivity.Intents.getEventResult(result.data)) {
                is CommentingActivity.EventResult.OpenProfile -> replaceChildFragment(ProfileContainerFragment.newInstance(eventResult.userContent))
                else -> { /* do nothing */ }
            }
        }
    }

    /**
     * Argument keys and factory. Keep getCompetitionItemId and newInstance in step with each
     * other.
     */
    companion object CompetitionArgs {
        /**
         * Key for the required competition UUID, stored as a Serializable.
         */
        private const val COMPETITION_ITEM_ID = "competition_item_id"
        /**
         * Key for the optional feed card that seeds the view model.
         */
        private const val EXISTING_DATA = "existing_data"

        /**
         * The safe cast means a missing bundle, a missing key and a value that is not a UUID all
         * throw MissingArgumentException.
         */
        @JvmStatic
        fun getCompetitionItemId(bundle: Bundle?): UUID =
            bundle?.getSerializable(COMPETITION_ITEM_ID) as? UUID ?: throw MissingArgumentException(COMPETITION_ITEM_ID)

        /**
         * Only a CompetitionContent is stored as seed data; any other FeedContent is dropped, and
         * the view model then starts with a null seed.
         */
        @JvmStatic
        fun newInstance(itemId: UUID, previousDetail: FeedContent? = null): CompetitionDetailFragment = CompetitionDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(COMPETITION_ITEM_ID, itemId)
                if (previousDetail is FeedContent.CompetitionContent) {
                    putParcelable(EXISTING_DATA, previousDetail)
                }
            }
        }
    }

}
