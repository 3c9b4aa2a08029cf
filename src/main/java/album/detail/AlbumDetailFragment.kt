/*
 * Shows the detail screen for one album. The view model is built from the fragment's arguments and
 * feeds two list adapters: the main detail items and the related items. User actions raised by
 * either adapter are sent to navigation, to full-screen or commenting activities, or to the view
 * model's like, favorite, comment and report/delete delegates. One-shot events coming back from
 * those delegates appear as dialogs, snackbars, activity launches or leaving the screen. Create
 * the fragment through newInstance, because building the view model throws if "album_item_id" is
 * missing.
 */
package album.detail

import app.detail.action.deleteAlbum
import albummodel.NpcAlbum
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import comment.CommentEvent
import app.sdk.config.ConfigSource
import app.contentaction.ContentActionEvent
import app.databinding.LoadingListBinding2 as FragmentDetailNpcAlbumBinding
import androidx.databinding.DataBindingUtil
import app.dialog.DialogFactory
import feed.ui.MissingExtraArgumentException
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
import app.detail.action.events
import app.detail.action.text
import app.sdk.config.market
import album.detail.RemoveUserActionOne as OwnUserConfirmAction
import album.detail.RemoveUserActionTwo as OtherUserConfirmAction
import app.favorite.FavoriteEvent
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import fragments.ensureFragmentAdded
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import app.like3.LikeUiEvent as LikeEvent
import app.detail.related.RelatedItemsAdapter
import app.search.SearchType
import app.ui3.SearchDetailFragment
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.model.SocialModel
import app.sound.SoundEffectPlayer
import detail.decor.DetailSpacingDecoration
import analytics.AnalyticsTracker
import app.ugc.decoration.UgcSubmissionItemDecoration
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * Every injected field is lateinit, so reading any of them before injection has run throws
 * UninitializedPropertyAccessException.
 */
class AlbumDetailFragment : HiltNpcAlbumFragmentBase() {

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var soundService: SoundEffectPlayer

    /**
     * Taking a Provider means the factory holder is only obtained when the view model is first
     * built. The repositories, use cases and delegates passed to the factory below are read from
     * that holder through the run receiver.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<NpcAlbumViewModelFactoryHolder>

    /**
     * The factory lambda runs only on first access to viewModel, so the arguments are parsed once
     * per created view model.
     */
    internal val viewModel by viewModels<NpcAlbumDetailViewModel> {
        viewModelFactoryProvider.get().run {
            // The album id is required. If it is absent or is not a UUID, the safe cast yields
            // null and MissingExtraArgumentException is thrown.
            val npcAlbumId =
                arguments?.getSerializable("album_item_id") as? UUID
                    ?: throw MissingExtraArgumentException("album_item_id")
            // Optional preview data. It is present only when newInstance received an
            // NpcAlbumContent.
            val existingData: FeedContent.NpcAlbumContent? =
                arguments?.getParcelable("existing_data")
            // When preview data exists, it is turned into a partial NpcAlbum so the view model can
            // start from it. The media list, the Uri and the last string are given empty values
            // because the feed content does not carry them. The like and comment counts are
            // wrapped in a SocialModel.
            val albumData = existingData?.run {
                NpcAlbum(
                    id,
                    title,
                    description,
                    author,
                    primaryImage,
                    emptyList(),
                    SocialModel(likes, comments),
                    Uri.EMPTY,
                    ""
                )
            }

            NpcAlbumViewModelFactoryHolder.ViewModelFactory(
                npcAlbumId,
                albumData,
                userRepository,
                reportRepository,
                npcAlbumDetailUseCase,
                likeDelegate,
                favoriteDelegate,
                commentDelegate,
                contentActionDelegate,
                userPreferences,
                getRelatedContentUseCase,
                getMentionedUsersUseCase,
                removeMentionUseCase,
                analyticsTracker
            )
        }
    }

    /**
     * Both launchers are registered in property initializers, that is, while the fragment is being
     * created. The Activity Result API requires registration before the fragment reaches STARTED.
     * Only an OK result whose event is OpenProfile opens a profile; every other result is ignored.
     */
    private val commentingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (CommentingActivity.getEventResult(result.data) as? CommentingActivity.EventResult.OpenProfile)
                ?.run {
                    replaceChildFragment(ProfileContainerFragment.newInstance(userContent))
                }
        }
    }

    /**
     * A report finished with RESULT_OK closes this detail screen. Reports started through
     * startActivityThrottled never reach this callback.
     */
    private val reportLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            popBackStackIfAttached()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from a child activity records the screen again.
        legoTracking.messageHandler.track("npcpost:details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the already inflated view. The !! fails fast if the layout is not a data-binding
        // layout. Setting lifecycleOwner lets LiveData expressions in the layout update while the
        // view lives.
        val binding = DataBindingUtil.bind<FragmentDetailNpcAlbumBinding>(view)!!.apply {
            viewModel = this@AlbumDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            emptyText.setTextIsSelectable(true)
        }

        val mainAdapter = DetailAdapter(imageLoader, appConfiguration)
        val relatedAdapter = RelatedItemsAdapter(imageLoader)
        // The main adapter handles the full set of actions. Any action not listed falls to the
        // empty else branch and is dropped.
        mainAdapter.onAction = { action ->
            when (action) {
                is NpcAlbumAction.UserOpen -> replaceChildFragment(
                    ProfileContainerFragment.newInstance(action.userContent)
                )
                is NpcAlbumAction.ItemAction -> viewModel.reportDeleteDelegate.reportDelete(
                    action.albumIdentifier,
                    action.itemText,
                    action.actionType,
                    action.position
                )
                is NpcAlbumAction.CommentAction -> viewModel.commentDelegate.onCommentAction(
                    action.itemId,
                    action.actionType
                )
                is NpcAlbumAction.GroupOpen -> replaceChildFragment(
                    GroupDetailFragment.newInstance(action.groupId)
                )
                is NpcAlbumAction.HashtagOpen -> {
                    replaceChildFragment(
                        SearchDetailFragment.newInstance(SearchType.ALBUM, action.hashtag)
                    )
                    legoTracking.messageHandler.track("hashtag:clicked:editorial")
                }
                is NpcAlbumAction.MediaCropOpen ->
                    startActivityThrottled(
                        FullScreenMediaActivity.IntentFactory.getAlbumIntent(
                            requireContext(),
                            action.media,
                            action.position
                        ),
                        null
                    )
                is NpcAlbumAction.SingleMediaOpen ->
                    startActivityThrottled(
                        FullScreenMediaActivity.IntentFactory.getAlbumIntent(
                            requireContext(),
                            listOf(action.media),
                            0
                        ),
                        null
                    )
                is NpcAlbumAction.VideoOpen -> {
                    // The video may still be null, for example before loading finishes. A tap is
                    // then ignored instead of launching with no content.
                    val video = viewModel.video
                    if (video != null) {
                        startActivityThrottled(
                            FullScreenMediaActivity.IntentFactory.getVideoIntent(requireContext(), video),
                            null
                        )
                    }
                }
                is NpcAlbumAction.CommentOpen -> {
                    soundService.playSelect()
                    val intent = CommentingActivity.createIntent(
                        requireActivity(),
                        action.itemId,
                        "Album",
                        action.source,
                        action.title,
                        action.mentions,
                        action.showKeyboard
                    )
                    // The throttled launch goes through commentingLauncher, so an OpenProfile
                    // result from the commenting screen opens the profile inside this fragment.
                    commentingLauncher.launchThrottled(intent, null)
                }
                is NpcAlbumAction.ContentEditExisting -> {
                    openItemFragment(action.itemId, action.itemType, action.existingContent)
                    soundService.playTransition()
                }
                is NpcAlbumAction.TimedAttach -> viewModel.likeDelegate.onTimedAttach(
                    action.itemId,
                    action.durationMs,
                    action.viewHolderScope
                )
                is NpcAlbumAction.LikeToggle -> viewModel.likeDelegate.onLikeToggled(
                    !action.isLiked,
                    action.likeAttributes,
                    context
                )
                is NpcAlbumAction.ViewHolderAttach -> viewModel.favoriteDelegate.onAttach(
                    action.itemId,
                    action.viewHolderScope
                )
                is NpcAlbumAction.ItemTyped -> viewModel.favoriteDelegate.onItemActionSelected(
                    action.itemId,
                    action.itemType,
                    action.isSelected
                )
                is NpcAlbumAction.Inappropriate -> viewModel.onInappropriate()
                is NpcAlbumAction.ArticleOpen -> openItemFragment(action.articleId, "Article")
                is NpcAlbumAction.UserMenu -> {
                    // The chosen dialog depends on whether the menu belongs to the current user.
                    // When currentUser is null the right side is null, so any non-null userId
                    // leads to the other-user dialog.
                    if (action.userId == viewModel.currentUser?.id()) {
                        val dialog = DialogFactory.createOwnUserDialog(resources)
                        // The confirm action receives this fragment and the triggering action, so
                        // it can act on that user once the bottom button is pressed.
                        dialog.onBottomAction = OwnUserConfirmAction(this@AlbumDetailFragment, action)
                        dialog.ensureFragmentAdded(childFragmentManager)
                    } else {
                        val dialog = DialogFactory.createOtherUserDialog(resources)
                        dialog.onBottomAction = OtherUserConfirmAction(this@AlbumDetailFragment, action)
                        dialog.ensureFragmentAdded(childFragmentManager)
                    }
                }
                is NpcAlbumAction.AuthorOpen -> {
                    val author = action.author
                    replaceChildFragment(
                        ProfileContainerFragment.newInstance(
                            FeedContent.UserContent(author.userId, author.displayName)
                        )
                    )
                }
                is NpcAlbumAction.CopyText -> {
                    val context = requireContext()
                    // The snackbar config's text resource doubles as the clipboard label, so the
                    // label and the confirmation message show the same string.
                    val label = resources.getString(SnackbarConfig.TextCopiedConfig.text)
                    context.copyToClipboard(label, action.text)
                    SnackbarPresenter.show(binding.detailContainer, SnackbarConfig.TextCopiedConfig)
                }
                else -> {}
            }
        }
        // The related adapter handles a smaller set of actions. Back is handled only here; it
        // calls onBackPressed with true.
        relatedAdapter.onAction = {
            when (it) {
                is NpcAlbumAction.UserOpen -> replaceChildFragment(
                    ProfileContainerFragment.newInstance(it.userContent)
                )
                is NpcAlbumAction.ItemAction -> viewModel.reportDeleteDelegate.reportDelete(
                    it.albumIdentifier,
                    it.itemText,
                    it.actionType,
                    it.position
                )
                is NpcAlbumAction.ContentEditExisting -> {
                    openItemFragment(it.itemId, it.itemType, it.existingContent)
                    soundService.playTransition()
                }
                is NpcAlbumAction.ItemTyped -> viewModel.favoriteDelegate.onItemActionSelected(
                    it.itemId,
                    it.itemType,
                    it.isSelected
                )
                is NpcAlbumAction.Inappropriate -> viewModel.onInappropriate()
                is NpcAlbumAction.ViewHolderAttach -> viewModel.favoriteDelegate.onAttach(it.itemId, it.viewHolderScope)
                is NpcAlbumAction.TimedAttach -> viewModel.likeDelegate.onTimedAttach(
                    it.itemId,
                    it.durationMs,
                    it.viewHolderScope
                )
                is NpcAlbumAction.Back -> viewModel.onBackPressed(true)
                else -> {}
            }
        }
        binding.leftList.run {
            (itemAnimator as SimpleItemAnimator).run {
                // Turning off change animations stops rows from cross-fading when only their
                // content changes, for example after a like.
                supportsChangeAnimations = false
            }

            // Landscape uses four columns, portrait three.
            val spanCount = if (isLandscape()) 4 else 3
            layoutManager = GridLayoutManager(context, spanCount).apply {
                // Detail groups fill a single cell, every other row spans the whole width
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // In portrait with three spans, each view_detail_group row takes one cell, so
                    // three fit side by side. Every other view type takes all three cells. This
                    // lookup relies on the adapter reporting layout ids as view types.
                    override fun getSpanSize(position: Int) = when (adapter?.getItemViewType(position)) {
                        R.layout.view_detail_group -> 1
                        else -> this@apply.spanCount
                    }
                }
            }
            addItemDecoration(DetailSpacingDecoration(resources))
            addItemDecoration(NpcAlbumItemDecoration(resources))
            addItemDecoration(UgcSubmissionItemDecoration(resources))
            // In landscape only the main adapter goes here and the related items go to rightList.
            // Otherwise both are concatenated in one list. isolateViewTypes is false, so the
            // concatenated adapter passes each child adapter's own view types through, which keeps
            // the span lookup above working.
            adapter = when {
                isLandscape() -> mainAdapter
                else -> ConcatAdapter(
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                    listOf(mainAdapter, relatedAdapter)
                )
            }
        }

        // rightList is nullable. When the layout has no right list, this block is skipped and the
        // related items appear only in the concatenated left list.
        binding.rightList?.run {
            (itemAnimator as SimpleItemAnimator).run {
                supportsChangeAnimations = false
            }

            layoutManager = LinearLayoutManager(context)
            adapter = relatedAdapter
        }
        binding.image.setOnClickListener { popBackStackIfAttached() }

        // The header has no elevation while the left list sits at its top. Once the list is
        // scrolled, the header takes the toolbar elevation dimension.
        binding.leftList.atTopState().observe(viewLifecycleOwner, Observer<Boolean> { isScrolledToTop ->
            binding.headerContainer.elevate(
                if (isScrolledToTop) 0
                else resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)
            )
        })
        // Null lists are skipped, so the adapters keep their last submitted items.
        viewModel.items.observe(viewLifecycleOwner, Observer { it?.run { mainAdapter.submitItems(this) } })
        viewModel.detailItems.observe(viewLifecycleOwner, Observer { it?.run { relatedAdapter.submitItems(this) } })
        // Only Dismiss and Retry have handlers, and both leave the screen through a callback.
        // Dismiss uses the alternate sheet, Retry the standard one. Any other view event is
        // ignored.
        viewModel.eventState.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.run {
                when (this) {
                    NpcAlbumDetailViewModel.ViewEvent.Dismiss ->
                        showAltSheetWithCallbacks { popBackStackIfAttached() }
                    NpcAlbumDetailViewModel.ViewEvent.Retry ->
                        showSheetWithCallbacks { popBackStackIfAttached() }
                    else -> {}
                }
            }
        })

        // The two report events differ only in how the activity is launched. OpenReportPrompt uses
        // reportLauncher, so a successful report closes this screen. OpenReportForm starts the
        // activity without a result callback, so this screen stays open.
        viewModel.reportDeleteDelegate.events.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.run {
                when (this) {
                    is ContentActionEvent.OpenReportPrompt -> reportLauncher.launchThrottled(
                        ReportActivity.createIntent(
                            requireActivity(),
                            this.itemId,
                            this.reportType
                        ),
                        null
                    )
                    is ContentActionEvent.OpenReportForm -> startActivityThrottled(
                        ReportActivity.createIntent(
                            requireActivity(),
                            this.itemId,
                            this.reportType
                        ),
                        null
                    )
                    is ContentActionEvent.ConfirmDeleteAlbum -> {
                        // The event is captured under a name so the confirm lambda later deletes
                        // using this event's albumIdentifier and keepItems.
                        val event = this
                        val dialog = DialogFactory.createDeleteImageDialog(resources)
                        // Deletion runs only when the dialog's bottom button is pressed, and the
                        // confirmation is tracked first. Closing the dialog any other way leaves
                        // the album untouched.
                        dialog.onBottomAction = {
                            legoTracking.messageHandler.track("my_profile:delete_confirm")
                            viewModel.reportDeleteDelegate.deleteAlbum(
                                event.albumIdentifier,
                                event.keepItems
                            )
                        }
                        dialog.ensureFragmentAdded(childFragmentManager)
                    }
                    is ContentActionEvent.ShareAlbum ->
                        binding.root.copyShareLink(
                            appConfiguration.market,
                            toShareContent(),
                            legoTracking
                        )
                    // After a successful delete the screen closes. The two events below show a
                    // sheet with no callback, so the user stays on the screen.
                    ContentActionEvent.DeletedAlbum -> popBackStackIfAttached()
                    ContentActionEvent.UnsupportedItem -> showAltSheetWithCallbacks(null)
                    ContentActionEvent.ErrorShown -> showSheetWithCallbacks(null)
                    else -> {}
                }
            }
        })

        viewModel.commentDelegate.events.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.run {
                when (this) {
                    is CommentEvent.Report -> startActivityThrottled(
                        ReportActivity.createIntent(
                            requireActivity(),
                            this.commentId,
                            this.reportType
                        ),
                        null
                    )
                    is CommentEvent.Deleted ->
                        SnackbarPresenter.show(binding.detailContainer, SnackbarConfig.CommentDeletedConfig)
                    is CommentEvent.LoadFailed ->
                        DialogFactory.createErrorDialog(resources).ensureFragmentAdded(parentFragmentManager)
                    else -> {}
                }
            }
        })

        viewModel.favoriteDelegate.events.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.run {
                // The snackbar text follows the event's isFavorite flag: true shows the "added"
                // config, false the "removed" config. Dismiss maps to the no-connection snackbar
                // and Hide to the common error snackbar.
                when (this) {
                    is FavoriteEvent.ShowFavoriteSnackbar -> SnackbarPresenter.show(
                        binding.root,
                        if (isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                    )
                    FavoriteEvent.Dismiss ->
                        SnackbarPresenter.show(binding.root, SnackbarConfig.NoConnectionErrorConfig)
                    FavoriteEvent.Hide ->
                        SnackbarPresenter.show(binding.root, SnackbarConfig.CommonErrorConfig)
                    else -> {}
                }
            }
        })
        // Only the two like failures produce a snackbar; other like events are ignored here.
        viewModel.likeDelegate.events.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.run {
                when (this) {
                    LikeEvent.ConnectionFailure ->
                        SnackbarPresenter.show(binding.root, SnackbarConfig.NoConnectionErrorConfig)
                    LikeEvent.GeneralFailure ->
                        SnackbarPresenter.show(binding.root, SnackbarConfig.CommonErrorConfig)
                    else -> {}
                }
            }
        })
    }

    companion object {
        /**
         * Always stores the album id. The content is stored only when it is an NpcAlbumContent, so
         * any other FeedContent type, or null, starts the screen with no preview data.
         */
        fun newInstance(itemId: UUID, content: FeedContent?): AlbumDetailFragment {
            val fragment = AlbumDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("album_item_id", itemId)
            if (content is FeedContent.NpcAlbumContent) {
                bundle.putParcelable("existing_data", content)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
