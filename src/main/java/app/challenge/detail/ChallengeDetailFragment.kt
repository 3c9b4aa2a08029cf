/*
 * Shows one challenge's detail screen. The view model is keyed by the challenge UUID in the
 * fragment arguments, and it can be prefilled from the feed item that was tapped. The fragment
 * binds that view model to a data-bound layout and shows its detail items and related items in
 * RecyclerViews. Taps from both adapters arrive as ReactionAction values. They go either to view
 * model delegates (likes, favorites, comments, report and delete) or to navigation: child
 * fragments, activities and the browser. Events from the delegates and the view model come back
 * through LiveData observers and become snackbars, dialogs, sheets or activity launches.
 */
package app.challenge.detail

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.browser.BrowserLauncher
import app.challenge.ChallengeEntriesFragment
import app.contentaction.ContentActionEvent
import app.databinding.EditorialDetailListBinding
import app.ui.reactions.ContentAction as ReactionAction
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.adapter.fromLink
import app.detail.related.RelatedItemsAdapter
import app.dialog.DialogFactory
import app.favorite.FavoriteEvent
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import androidx.lifecycle.Observer
import app.like3.LikeUiEvent as LikeEvent
import app.model.SocialModel
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.permission.SHARE_PHOTOS
import app.permission.SHARE_WITH_FRIENDS
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.showSnackbar as showSnack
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
import app.ui3.SearchDetailFragment
import util.AppUtils
import app.util.toArrayList
import challenge.detail.ChallengeDetailModel
import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.challengepicker.DecorateImagePickerActivity
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadTarget
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import comment.CommentEvent
import detail.decor.DetailSpacingDecoration
import feed.ui.MissingExtraArgumentException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * The arguments must hold a UUID under ITEM_ID_KEY, as newInstance writes it, because the view
 * model factory reads it and throws when it is absent.
 */
class ChallengeDetailFragment : RenleNiaArgs() {

    // Dependencies
    @Inject lateinit var viewModelFactoryProvider: Provider<ChallengeDetailViewModelDeps>
    /**
     * Used only to open a UriOpen action's link in the browser.
     */
    @Inject lateinit var legoBrowser: BrowserLauncher
    @Inject lateinit var permissionManager: PermissionManager
    @Inject lateinit var soundService: SoundEffectPlayer
    @Inject lateinit var appConfiguration: ConfigSource
    @Inject lateinit var legoTracking: AnalyticsTracker
    @Inject lateinit var imageLoader: ImageLoader

    // Member variables
    val viewModel by viewModels<ChallengeDetailViewModel>(
        factoryProducer = {
            val sources = viewModelFactoryProvider.get()
            val itemId = getChallengeItemId(arguments)
            // Prefill the model from the feed item the user tapped, if one was passed in
            val existingData = arguments
                ?.getParcelable<FeedContent.ChallengeContent>(EXTRA_EXISTING_DATA)
                ?.let {
                    // Fields the feed item does not carry are passed as empty lists, nulls and an
                    // empty string, while id, title, image, description, colour, header, like and
                    // comment counts, challenge type and hub campaign come from the feed item;
                    // with no parcelable in the arguments existingData is null.
                    ChallengeDetailModel(
                        it.id,
                        it.title,
                        it.imageUri,
                        it.description,
                        emptyList(),
                        it.groupColor,
                        it.header,
                        SocialModel(it.likes, it.comments),
                        it.challengeType,
                        emptyList(),
                        null,
                        "",
                        null,
                        it.hubCampaignModel,
                        null
                    )
                }
            ChallengeDetailViewModelDeps.Factory(
                itemId,
                existingData,
                sources
            )
        }
    )

    /**
     * Registered as a field initializer so it exists before the fragment starts, which the
     * Activity Result API requires; only the ContentDraft action launches through it, so only the
     * commenting activity's results arrive here.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A non-OK result code is ignored entirely, and of the parsed results only OpenProfile
            // navigates, to the returned user's profile, while all others fall to Unit.
            when (val activityResult = CommentingActivity.Intents.getEventResult(result.data)) {
                is CommentingActivity.EventResult.OpenProfile -> replaceChildFragment(
                    ProfileContainerFragment.newInstance(activityResult.userContent)
                )
                else -> Unit
            }
        }
    }

    // Lifecycle methods
    override fun onResume() {
        // Tracking runs on every resume, not just the first, so returning from a child screen logs
        // the challenge view again.
        super.onResume()

        // Before the challenge is available this is null and nothing is tracked; challenge types
        // other than BUILD and DECORATE are not tracked either.
        viewModel.challenge?.also { challenge ->
            when (challenge.challengeType) {
                ChallengeType.BUILD -> legoTracking.messageHandler.track("challenge:build")
                ChallengeType.DECORATE -> legoTracking.messageHandler.track("challenge:decorate")
                else -> Unit
            }
        }
    }

    // Fragment load methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view was not inflated from the EditorialDetailListBinding
        // layout, and the !! then throws.
        val binding = DataBindingUtil.bind<EditorialDetailListBinding>(view)!!
        binding.state = viewModel
        // Uses the view lifecycle rather than the fragment's, so LiveData-driven bindings stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val mainAdapter = DetailAdapter(imageLoader, appConfiguration).apply {
            // Routes each action from the detail list to a view model delegate or to navigation,
            // and unmatched actions are ignored; the Close branch uses requireNotNull on
            // viewModel.challenge, so it throws IllegalArgumentException if tapped before the
            // challenge is loaded.
            repostClickListener = { action ->
                when (action) {
                    is ReactionAction.ContentEditExisting -> replaceChildFragment(
                        ProfileContainerFragment.newInstance(action.existingContent)
                    )
                    is ReactionAction.ImageOpen -> startActivityFromFragmentThrottled(
                        FullScreenMediaActivity.IntentFactory.createGalleryIntent(
                            requireContext(),
                            listOf(action.image),
                            0
                        ), null
                    )
                    is ReactionAction.Cancel -> viewModel.tracker?.also { tracker ->
                        startActivityFromFragmentThrottled(
                            FullScreenMediaActivity.IntentFactory.createVideoIntent(
                                requireContext(),
                                tracker
                            ), null
                        )
                    }
                    is ReactionAction.ItemAction -> viewModel.reportDeleteDelegate.onContentAction(
                        action.itemId,
                        action.itemText,
                        action.actionType,
                        action.isEnabled
                    )
                    is ReactionAction.ItemReaction -> viewModel.commentDelegate.onContentAction(
                        action.itemId,
                        action.actionType
                    )
                    is ReactionAction.GroupSelect -> replaceChildFragment(
                        GroupDetailFragment.newInstance(action.groupId)
                    )
                    is ReactionAction.HashtagSelect -> {
                        // Opens a search for the tapped hashtag with album results, then records
                        // the hashtag click for the editorial screen.
                        replaceChildFragment(
                            SearchDetailFragment.newInstance(
                                SearchType.ALBUM,
                                action.hashtag
                            )
                        )
                        legoTracking.messageHandler.track("hashtag:clicked:editorial")
                    }
                    is ReactionAction.ContentDraft -> {
                        // The sound plays first, and then the commenting screen is launched
                        // through resultLauncher so that an OpenProfile result comes back to the
                        // callback above.
                        soundService.swoosh()
                        resultLauncher.launchThrottled(
                            CommentingActivity.Intents.createIntent(
                                requireActivity(),
                                action.itemId,
                                "Challenge",
                                action.groupColor,
                                action.title,
                                action.description,
                                action.visible
                            ), null
                        )
                    }
                    is ReactionAction.ContentEdit -> {
                        // A null text becomes an empty string before opening the item, and the
                        // transition sound follows the navigation.
                        openItemFragment(action.itemId, action.text.orEmpty(), action.content)
                        soundService.transition()
                    }
                    is ReactionAction.TimedAttach -> viewModel.likeDelegate.onItemAttached(action.itemId, action.durationMs, action.viewHolderScope)
                    is ReactionAction.Toggle -> viewModel.likeDelegate.handleLikeAction(!action.enabled, action.detail, requireContext())
                    is ReactionAction.ViewHolderAttach -> viewModel.favoriteDelegate.onItemAttached(action.itemId, action.viewHolderScope)
                    is ReactionAction.ItemTyped -> viewModel.favoriteDelegate.handleFavoriteAction(action.itemId, action.itemType, action.flag)
                    is ReactionAction.Report -> viewModel.removePlaceholders()
                    is ReactionAction.UriOpen -> legoBrowser.openInBrowser(requireContext(), action.uri)
                    is ReactionAction.Dismiss -> {
                        // The builder collects three callbacks that each hold this fragment. The
                        // permission manager picks which one runs: granted, denied or rationale.
                        val request = PermissionRequest.Builder(SHARE_PHOTOS)
                        request.onGranted = ChallengeBuildLambda(this@ChallengeDetailFragment)
                        request.onDenied = PermissionDeniedLambda(this@ChallengeDetailFragment)
                        request.onRationale = PermissionUndecidedJoinLambda(this@ChallengeDetailFragment)
                        // The built request goes to the manager through the request extension at
                        // the end of the file, which calls handleAction.
                        permissionManager.request(PermissionRequest(request))
                    }
                    is ReactionAction.GroupHub -> {
                        // Opens the group with the tab and subsection carried by the action
                        // preselected.
                        soundService.transition()
                        replaceChildFragment(
                            GroupDetailFragment.newInstance(action.groupId, preSelectedTab = action.source, preSelectedSubsection = action.text)
                        )
                    }
                    is ReactionAction.Close -> replaceChildFragment(
                        ChallengeEntriesFragment.Factory.newInstance(
                            systemTags = requireNotNull(viewModel.challenge).systemTags,
                            groupColor = requireNotNull(viewModel.challenge).groupColor
                        )
                    )
                    is ReactionAction.UserSelect -> replaceChildFragment(
                        ProfileContainerFragment.newInstance(
                            FeedContent.UserContent(action.user.userId, action.user.displayName)
                        )
                    )
                    is ReactionAction.TextInput -> {
                        // The clipboard entry's label is the same string the copied-text snackbar
                        // shows, and the snackbar is anchored to the detail container rather than
                        // the root.
                        requireContext().copyToClipboard(resources.getString(SnackbarConfig.TextCopiedConfig.messageRes), action.text)
                        binding.detailContainer.showSnack(SnackbarConfig.TextCopiedConfig)
                    }
                    else -> Unit
                }
            }
        }

        // Handles a smaller set of actions than the detail adapter and ignores the rest; Back asks
        // the view model to download the related items again with true.
        val relatedAdapter = RelatedItemsAdapter(imageLoader).apply {
            onItemClickListener = { action ->
                when (action) {
                    is ReactionAction.ContentEditExisting -> replaceChildFragment(
                        ProfileContainerFragment.newInstance(action.existingContent)
                    )
                    is ReactionAction.ItemAction -> viewModel.reportDeleteDelegate.onContentAction(action.itemId, action.itemText, action.actionType, action.isEnabled)
                    is ReactionAction.ContentEdit -> {
                        openItemFragment(action.itemId, action.text.orEmpty(), action.content)
                        soundService.transition()
                    }
                    is ReactionAction.ItemTyped -> viewModel.favoriteDelegate.handleFavoriteAction(action.itemId, action.itemType, action.flag)
                    is ReactionAction.Report -> viewModel.removePlaceholders()
                    is ReactionAction.ViewHolderAttach -> viewModel.favoriteDelegate.onItemAttached(action.itemId, action.viewHolderScope)
                    is ReactionAction.TimedAttach -> viewModel.likeDelegate.onItemAttached(action.itemId, action.durationMs, action.viewHolderScope)
                    is ReactionAction.Back -> viewModel.downloadRelated(true)
                    is ReactionAction.GroupHub -> {
                        soundService.transition()
                        replaceChildFragment(
                            GroupDetailFragment.newInstance(action.groupId, preSelectedTab = action.source, preSelectedSubsection = action.text)
                        )
                    }
                    is ReactionAction.Close -> replaceChildFragment(
                        ChallengeEntriesFragment.Factory.newInstance(
                            systemTags = requireNotNull(viewModel.challenge).systemTags,
                            groupColor = requireNotNull(viewModel.challenge).groupColor
                        )
                    )
                    else -> Unit
                }
            }
        }
        // Read once per view creation, and it decides both whether the related items share the
        // main list and the grid column count.
        val isPortrait = !isLandscape()
        // setIsolateViewTypes(false) makes ConcatAdapter report each child adapter's own view
        // types. The span lookup below depends on this, because it compares the view type with a
        // layout resource id, and isolated types would be remapped and never match.
        fun mergeAdapters() =
            ConcatAdapter(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build(),
                listOf(mainAdapter, relatedAdapter))
        // In portrait the related items are appended below the detail items in one list; in
        // landscape the main list holds only the detail items.
        val concatAdapter = if (isPortrait) mergeAdapters() else mainAdapter

        binding.run {
            // Change animations are turned off so that items re-submitted with new content are
            // rebound in place without a cross-fade.
            contentList.adapter = concatAdapter
            contentList.layoutManager = LinearLayoutManager(requireContext())
            (contentList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Three columns in portrait and four in landscape.
            val gridCount = if (isLandscape()) 4 else 3
            val gridLayoutManager = GridLayoutManager(contentList.context, gridCount)
            // Group tiles take a single cell, everything else spans the full row
            gridLayoutManager.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                // Example with three columns: a view_detail_group item returns 1, so three group
                // tiles share a row, and any other item returns 3 and fills the row. The adapter
                // is read at call time, so the lookup works whether the list holds the
                // concatenated adapter or the main one.
                override fun getSpanSize(position: Int): Int {
                    val adapter = contentList.adapter
                    return if (adapter?.getItemViewType(position) == R.layout.view_detail_group) {
                        1
                    } else gridLayoutManager.spanCount
                }
            }
            contentList.layoutManager = gridLayoutManager
            // Adds the spacing decoration built from the list's resources.
            contentList.addItemDecoration(DetailSpacingDecoration(contentList.resources))
            // relatedList is nullable in the binding, so the related adapter is attached to that
            // separate list only when the current layout has it.
            relatedList?.run {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                adapter = relatedAdapter
            }
        }

        // Null emissions are skipped so the adapter keeps its last list, and each non-null list
        // replaces the adapter's content.
        viewModel.detailItems.observe(viewLifecycleOwner) {
            it ?: return@observe
            mainAdapter.submitList(it)
        }

        // Same rule for related items: a null list leaves the related adapter unchanged.
        viewModel.relatedItems.observe(viewLifecycleOwner) {
            it ?: return@observe
            relatedAdapter.submitList(it)
        }

        binding.headerContainer.run {
            // Sharing goes through the SHARE_WITH_FRIENDS permission request, with separate share
            // callbacks for granted, denied and rationale.
            setOnShareClickListener {
                val request = PermissionRequest.Builder(SHARE_WITH_FRIENDS)
                request.onGranted = ShareChallengeLambda(this@ChallengeDetailFragment)
                request.onDenied = PermissionDeniedShareLambda(this@ChallengeDetailFragment)
                request.onRationale = PermissionUndecidedShareLambda(this@ChallengeDetailFragment)
                permissionManager.request(PermissionRequest(request))
            }
            setOnBackClickListener {
                // Back pops this fragment only while it is attached.
                popBackStackIfAttached()
            }
            setOnNpcClickListener {
                // The tapped link is converted with fromLink into the content that opens a
                // profile.
                replaceChildFragment(ProfileContainerFragment.newInstance(it.fromLink()))
            }
        }

        // The header has no elevation while the list is scrolled to the top and takes the toolbar
        // elevation dimension once it scrolls away.
        val atTop = binding.contentList.atTopState()
        atTop.observe(viewLifecycleOwner) { isScrolledToTop ->
            binding.headerContainer.elevate(if (isScrolledToTop) 0 else resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation))
        }

        // Each delegate publishes wrapped events; only the content returned by
        // getContentIfNotHandled is acted on, and a null return skips the event.
        viewModel.favoriteDelegate.events.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer
            event.getContentIfNotHandled()?.run {
                when (this) {
                    is FavoriteEvent.ShowFavoriteSnackbar -> binding.root.showSnack(if (isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig)
                    FavoriteEvent.Hide -> binding.root.showSnack(SnackbarConfig.CommonErrorConfig)
                    FavoriteEvent.Dismiss -> binding.root.showSnack(SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        })

        viewModel.likeDelegate.events.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer
            event.getContentIfNotHandled()?.run {
                when (this) {
                    // Like failures are split into generic and connection errors, each with its
                    // own snackbar on the root view.
                    LikeEvent.GeneralFailure -> binding.root.showSnack(SnackbarConfig.CommonErrorConfig)
                    LikeEvent.ConnectionFailure -> binding.root.showSnack(SnackbarConfig.NoConnectionErrorConfig)
                }
            }
        })

        // Comment reports open the report screen for the comment id and report type. A failed load
        // shows an error dialog through the parent fragment manager, and a deletion shows a
        // snackbar on the detail container.
        viewModel.commentDelegate.events.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer
            event.getContentIfNotHandled()?.run {
                when (this) {
                    is CommentEvent.Report -> startActivityFromFragmentThrottled(
                        ReportActivity.IntentFactory.createIntent(
                            requireActivity(),
                            commentId,
                            reportType
                        ), null
                    )
                    is CommentEvent.LoadFailed -> AppUtils.ensureFragmentAdded(
                        DialogFactory.createErrorDialog(resources),
                        parentFragmentManager
                    )
                    is CommentEvent.Deleted -> binding.detailContainer.showSnack(SnackbarConfig.CommentDeletedConfig)
                }
            }
        })

        // Both the report form and the report prompt events open the same ReportActivity intent
        // built from the item id and report type.
        viewModel.reportDeleteDelegate.events.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer
            event.getContentIfNotHandled()?.run {
                when (this) {
                    is ContentActionEvent.OpenReportForm ->
                        startActivityFromFragmentThrottled(
                            ReportActivity.IntentFactory.createIntent(
                                requireActivity(),
                                itemId,
                                reportType
                            ), null
                        )
                    is ContentActionEvent.OpenReportPrompt ->
                        startActivityFromFragmentThrottled(
                            ReportActivity.IntentFactory.createIntent(
                                requireActivity(),
                                itemId,
                                reportType
                            ), null
                        )
                    is ContentActionEvent.ConfirmDeleteAlbum -> {
                        // The intention is tracked as soon as the dialog is requested, while the
                        // confirmation is tracked and the album deleted only from the dialog's
                        // confirm button.
                        legoTracking.messageHandler.track("my_profile:delete_intention")
                        // The confirm action deletes the album with the event's identifier and its
                        // keepItems flag.
                        val dialog = DialogFactory.createDeleteImageDialog(resources)
                        dialog.onBottomAction = {
                            legoTracking.messageHandler.track("my_profile:delete_confirm")
                            viewModel.reportDeleteDelegate.deleteContent(albumIdentifier, keepItems)
                        }
                        // The dialog is added to the child fragment manager, so it belongs to this
                        // fragment.
                        AppUtils.ensureFragmentAdded(dialog, childFragmentManager)
                    }
                    is ContentActionEvent.ShareAlbum -> copyShareLink(
                        binding.root,
                        appConfiguration.getMarket(),
                        this.toShareContent(),
                        legoTracking
                    )
                    // After the album is deleted this screen is closed. The unsupported-item and
                    // error events show sheets with a null callback, so closing the sheet leaves
                    // the screen open.
                    ContentActionEvent.DeletedAlbum -> popBackStackIfAttached()
                    ContentActionEvent.UnsupportedItem -> showAltSheetWithCallbacks(null)
                    ContentActionEvent.ErrorShown -> showSheetWithCallbacks(null)
                }
            }
        })

        // Unlike the sheets above, the Retry and Dismiss sheets close this fragment when their
        // callback fires.
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            event ?: return@Observer
            event.getContentIfNotHandled()?.run {
                when (this) {
                    is ChallengeDetailViewModel.DetailEvent.Retry -> showAltSheetWithCallbacks {
                        popBackStackIfAttached()
                    }
                    is ChallengeDetailViewModel.DetailEvent.Dismiss -> showSheetWithCallbacks {
                        popBackStackIfAttached()
                    }
                    is ChallengeDetailViewModel.DetailEvent.StartChallenge -> {
                        // Skipped when the challenge is not loaded. Otherwise the upload flow
                        // opens at the camera with the challenge's group ids as strings, its id,
                        // title and theme as the target, and its system tags.
                        viewModel.challenge?.let { detail ->
                            startActivityFromFragmentThrottled(
                                UploadFlowActivity.IntentFactory.createIntent(
                                    requireContext(),
                                    detail.groups.map { it.id.toString() }.toArrayList(),
                                    UploadTarget.Challenge(
                                        detail.id,
                                        detail.title,
                                        detail.themeName
                                    ),
                                    detail.systemTags.toArrayList(),
                                    null,
                                    true,
                                    UploadFlowActivity.StartPoint.CAMERA
                                ), null
                            )
                        }
                    }
                    is ChallengeDetailViewModel.DetailEvent.Share -> viewModel.challenge?.let { detail ->
                        legoTracking.picker.challengeTracking.analytics.logEvent(
                            detail.id,
                            "challenges",
                            detail.title,
                            detail.themeName,
                            "start",
                            105,
                            null,
                            null
                        )
                        // Opens the image picker for the challenge after logging the start event.
                        // It throws IllegalStateException when the challenge has no decorate
                        // images.
                        startActivityFromFragmentThrottled(
                            DecorateImagePickerActivity.IntentFactory.createIntent(
                                requireContext(),
                                UploadTarget.Challenge(
                                    detail.id,
                                    detail.title,
                                    detail.themeName
                                ),
                                detail.decorateImages ?: throw IllegalStateException("DecorateImages are null"),
                                detail.systemTags,
                                detail.groups), null
                        )
                    }
                }
            }
        })
    }

    companion object {
        private const val ITEM_ID_KEY = "challenge_item_id"
        private const val EXTRA_EXISTING_DATA = "existing_data"

        /**
         * Only a ChallengeContent is stored for prefill. For example, passing a UserContent keeps
         * just the UUID, and the view model then gets a null existingData.
         */
        fun newInstance(itemId: UUID, existingData: FeedContent? = null) = ChallengeDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ITEM_ID_KEY, itemId)
                if (existingData is FeedContent.ChallengeContent) {
                    putParcelable(EXTRA_EXISTING_DATA, existingData)
                }
            }
        }

        /**
         * The safe cast returns null both for a missing entry and for a value that is not a UUID,
         * and either case throws MissingExtraArgumentException naming the key.
         */
        fun getChallengeItemId(bundle: Bundle?): UUID = bundle?.getSerializable(ITEM_ID_KEY) as? UUID ?: throw MissingExtraArgumentException(
            ITEM_ID_KEY
        )
    }
}

/**
 * These private extensions give the calls above shorter or more uniform names and just forward to
 * the underlying members.
 */
private fun SoundEffectPlayer.swoosh() = playSwoosh()
private fun SoundEffectPlayer.transition() = playTransition()
private fun PermissionManager.request(request: PermissionRequest) = handleAction(request)

/**
 * Maps the binding's state property to its mState field and setState setter, which the layout
 * reads.
 */
private var EditorialDetailListBinding.state: ChallengeDetailViewModel?
    get() = mState
    set(value) = setState(value)
private val EditorialDetailListBinding.headerContainer get() = header
private val EditorialDetailListBinding.detailContainer get() = container
/**
 * The delegates' result LiveData are exposed as events so that all four observers above read the
 * same way.
 */
private val app.like3.LikeDelegate.events get() = likeResults
private fun FullScreenMediaActivity.IntentFactory.createGalleryIntent(context: android.content.Context, images: List<android.net.Uri>, selectedPosition: Int) =
    newFullScreenGalleryIntent(context, images, selectedPosition)
private fun FullScreenMediaActivity.IntentFactory.createVideoIntent(context: android.content.Context, video: video.VideoPlaybackModel) =
    newFullScreenVideoIntent(context, video)
/**
 * Forwards report and delete actions, with the item's key, text, action type and enabled flag, to
 * onActionSelected.
 */
private fun app.contentaction.ContentActionViewModelDelegate.onContentAction(itemId: album.AlbumKey, itemText: String?, actionType: com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction, isEnabled: Boolean) =
    onActionSelected(itemId, itemText, actionType, isEnabled)
private val app.contentaction.ContentActionViewModelDelegate.events get() = actionResults
private fun comment.CommentDelegate.onContentAction(itemId: UUID, actionType: com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction) =
    handleCommentActionClick(itemId, actionType)
private val comment.CommentDelegate.events get() = actionResult
/**
 * Forwards the item id, duration and view holder scope to fetchLikeState, and the favorite variant
 * below forwards id and scope to fetchFavoriteState.
 */
private fun app.like3.LikeDelegate.onItemAttached(itemId: UUID, durationMs: Long, viewHolderScope: kotlinx.coroutines.CoroutineScope) =
    fetchLikeState(itemId, durationMs, viewHolderScope)
private fun app.favorite.FavoriteViewModelDelegate.onItemAttached(itemId: UUID, viewHolderScope: kotlinx.coroutines.CoroutineScope) =
    fetchFavoriteState(itemId, viewHolderScope)
/**
 * Opens the URI with a fixed third argument of 20.
 */
private fun BrowserLauncher.openInBrowser(context: android.content.Context, uri: android.net.Uri) = open(context, uri, 20)
