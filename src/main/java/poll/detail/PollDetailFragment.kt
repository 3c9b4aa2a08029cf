/*
 * Shows one poll's detail as a grid list, with related items either appended to that list or, when
 * the layout has one, in a separate list, and turns taps and view-model events into navigation,
 * sheets, dialogs and snackbars. The view model is created lazily from an injected provider of
 * dependencies plus the fragment arguments. Those arguments are a poll id and an optional feed
 * item, which is turned into a PollDetail so the screen has data before loading finishes.
 * onViewCreated binds the layout and builds both adapters. It routes each ContentAction from the
 * adapters to a child fragment, an activity or a delegate on the view model, and observes every
 * LiveData the view model and its delegates expose. Arguments must come from newInstance, because
 * getPollId throws when the poll id is absent.
 */
package poll.detail

import app.detail.action.onContentAction
import app.detail.action.delete
import app.ui.reactions.ContentAction
import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.browser.BrowserLauncher
import app.contentaction.ContentActionEvent
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.adapter.fromLink as toUserContent
import detail.decor.DetailSpacingDecoration
import app.detail.related.RelatedItemsAdapter
import app.dialog.DialogFactory.createDeleteImageDialog
import app.dialog.DialogFactory.createErrorDialog as createInfoDialog
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter.show as showSnackbar
import app.sound.SoundEffectPlayer
import app.ui.atTopState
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
import app.ui3.SearchDetailFragment
import com.alnolin.common.legolife.R
import app.databinding.EditorialDetailBinding5 as FragmentDetailPollBinding
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import comment.CommentEvent
import livedata.FunctionObserver as EventObserver
import util.AppUtils.Companion.ensureFragmentAdded
import app.favorite.FavoriteEvent
import feed.ui.MissingExtraArgumentException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import app.like3.LikeUiEvent as LikeEvent
import model.PollDetail
import app.detail.action.events
import app.detail.action.text
import app.detail.action.id
import app.injection.nickname
import app.injection.parseResult
import app.model.SocialModel

/**
 * The lateinit fields below are read in onResume and onViewCreated, so injection must be finished
 * before either runs; reading one earlier throws UninitializedPropertyAccessException.
 */
class PollDetailFragment : PollDetailFragmentBase() {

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
   * get() is called only inside the viewModels factory lambda, so a fresh Args is obtained only
   * when a new view model has to be built.
   */
  @Inject
  lateinit var viewModelFactoryProvider: Provider<Args>
  /**
   * viewModels stores the view model in the fragment's ViewModelStore and runs this factory lambda
   * only when no instance is stored yet, so after a configuration change the arguments are not
   * read again.
   */
  val viewModelHolder: PollDetailViewModel by viewModels {
    val args = viewModelFactoryProvider.get()
    // Throws MissingExtraArgumentException on first access of viewModelHolder if the fragment was
    // not given a UUID under the poll id key.
    val pollId = getPollId(arguments)
    // Present only when newInstance received a FeedContent.PollContent; it copies the feed item's
    // title, description, colours, image, hub campaign and like and comment counts (wrapped in a
    // SocialModel) into a PollDetail, and the other constructor arguments are filled with null, an
    // empty list, false or an empty string.
    val existingData = arguments?.getParcelable<FeedContent.PollContent>(EXISTING_DATA)?.let {
      PollDetail(
        it.id, it.title, null, it.description, emptyList(), it.groupColor, it.header,
        it.imageUri, SocialModel(it.likes, it.comments), false, null, "",
        it.hubCampaignModel, null
      )
    }
    // The factory receives the poll id, the optional preloaded detail and every dependency taken
    // from the provided Args.
    Args.Factory(
      pollId,
      existingData,
      args.legoTracking,
      args.likeDelegate,
      args.favoriteDelegate,
      args.commentDelegate,
      args.reportDeleteDelegate,
      args.pollDetailUseCase,
      args.reportRepository,
      args.imageLoader,
      args.submitPollUseCase,
      args.getRelatedContentUseCase,
      args.getUserUseCase,
    )
  }

  /**
   * Registered in a property initializer, so registration happens while the fragment is
   * constructed, before it reaches the created state as the Activity Result API requires. Only a
   * RESULT_OK result parsed as OpenProfile leads anywhere; every other result is ignored.
   */
  val commentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      val commentResult = CommentingActivity.Intents.parseResult(result.data)
      if (commentResult is CommentingActivity.EventResult.OpenProfile) {
        replaceChildFragment(this, ProfileContainerFragment.Factory.newInstance(commentResult.content))
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning from the commenting, report or full-screen activities
    // records the screen again.
    legoTracking.analytics.track("poll:details")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // bind returns null when the view is not the root of a data-binding layout, which the !! turns
    // into an exception; using viewLifecycleOwner keeps bound LiveData from updating a destroyed
    // view.
    val binding = DataBindingUtil.bind<FragmentDetailPollBinding>(view)!!
      .also { it.viewModel = viewModelHolder }
      .also { it.lifecycleOwner = viewLifecycleOwner }

    val adapter = DetailAdapter(imageLoader, appConfiguration)
    val relatedItemsAdapter = RelatedItemsAdapter(imageLoader)

    // Dispatches each ContentAction from the main adapter; the when has no else branch, so action
    // types not listed here are silently ignored.
    adapter.repostClickListener = {
      when {
        it is ContentAction.ContentEditExisting -> {
          replaceChildFragment(this, ProfileContainerFragment.Factory.newInstance(it.existingContent))
        }
        it is ContentAction.ItemAction -> {
          viewModelHolder.reportDeleteDelegate.onContentAction(it.itemId, it.itemText, it.actionType, it.isEnabled)
        }
        it is ContentAction.ItemReaction -> {
          viewModelHolder.commentDelegate.makeReaction(it.itemId, it.actionType)
        }
        it is ContentAction.ImageOpen -> {
          // Opens the gallery with a single image starting at index 0.
          val intent = FullScreenMediaActivity.IntentFactory.createGalleryIntent(requireContext(), listOf(it.image), 0)
          startActivityFromFragmentThrottled(this, intent, null)
        }
        it is ContentAction.GroupSelect -> {
          replaceChildFragment(this, GroupDetailFragment.Factory.newInstance(it.groupId))
        }
        it is ContentAction.HashtagSelect -> {
          replaceChildFragment(this, SearchDetailFragment.newInstance(SearchType.ALBUM, it.hashtag))
          legoTracking.analytics.track("hashtag:clicked:editorial")
        }
        // The commenting activity is started through commentLauncher, so its result returns to the
        // callback registered above.
        it is ContentAction.ContentDraft -> {
          soundService.playSwoosh()
          val intent = CommentingActivity.Intents.createIntent(
            requireActivity(), it.itemId, "Poll", it.groupColor,
            it.title, it.description, it.visible
          )
          commentLauncher.launchThrottled(intent, null)
        }
        it is ContentAction.ContentEdit -> {
          openItemFragment(
            this,
            itemId = it.itemId,
            text = it.text,
            content = it.content
          )
          soundService.playTransition()
        }
        it is ContentAction.TimedAttach -> {
          viewModelHolder.likeDelegate.incrementLikeState(it.itemId, it.durationMs, it.viewHolderScope)
        }
        it is ContentAction.Toggle -> {
          // Sends the inverse of the current state, so tapping a liked item requests an unlike.
          viewModelHolder.likeDelegate.changeLikeState(!it.isLiked, it.itemId, context)
        }
        it is ContentAction.ViewHolderAttach -> {
          viewModelHolder.favoriteDelegate.addViewHolderScope(it.itemId, it.viewHolderScope)
        }
        it is ContentAction.ItemTyped -> {
          viewModelHolder.favoriteDelegate.changeFavoriteState(it.itemId, it.itemType, it.flag)
        }
        it is ContentAction.Report -> {
          viewModelHolder.dismissErrors()
        }
        it is ContentAction.UriOpen -> {
          legoBrowser.open(requireContext(), it.uri, 20)
        }
        it is ContentAction.AnswerSelect -> {
          // The chosen answer id goes straight to the view model's poll submission.
          viewModelHolder.submitPoll(it.answerId)
        }
        it is ContentAction.GroupHub -> {
          soundService.playTransition()
          replaceChildFragment(this, GroupDetailFragment.Factory.newInstance(it.groupId, source = it.source, text = it.text))
        }
        it is ContentAction.UserSelect -> {
          replaceChildFragment(
            this,
            ProfileContainerFragment.Factory.newInstance(FeedContent.UserContent(it.user.id, it.user.nickname))
          )
        }
        // Copies it.link to the clipboard under a label read from the snackbar config's text
        // resource, then shows that same config as confirmation.
        it is ContentAction.TextInput -> {
          val context = requireContext()
          val snackbarConfig = SnackbarConfig.TextCopiedConfig
          val label = resources.getString(snackbarConfig.text)
          copyToClipboard(context, label, it.link)
          showSnackbar(binding.detailContainer, snackbarConfig)
        }
      }
    }

    // In landscape the related items are shown in their own list
    val detailAdapter: RecyclerView.Adapter<*> = if (isLandscape()) {
      // Related items are not part of this adapter here; they go to relatedListView below.
      adapter
    } else {
      // Main items come first and related items follow in one scroll. With
      // setIsolateViewTypes(false) each child adapter's view types pass through unchanged, which
      // the span lookup needs because it compares view types with layout ids; isolated types would
      // be remapped and fall to the full-row case.
      ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build(),
        listOf(adapter, relatedItemsAdapter)
      )
    }
    val recyclerView = binding.detailRecyclerView
    recyclerView.adapter = detailAdapter
    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    // Four columns in landscape and three in portrait.
    val gridLayoutManager = GridLayoutManager(recyclerView.context, if (isLandscape()) 4 else 3)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      // Group items take one column, poll items two in landscape, everything else the whole row
      override fun getSpanSize(position: Int): Int {
        // Worked example: in portrait a group item takes 1 of 3 spans, so three fit per row, and a
        // poll item takes all 3. In landscape groups take 1 of 4 and poll items 2 of 4, giving two
        // polls per row. A missing adapter or unknown type takes the full row.
        return when (recyclerView.adapter?.getItemViewType(position)) {
          R.layout.view_detail_group -> 1
          R.layout.view_detail_poll, R.layout.view_detail_poll_placeholder ->
            if (this@PollDetailFragment.isLandscape()) 2 else gridLayoutManager.spanCount
          else -> gridLayoutManager.spanCount
        }
      }
    }
    recyclerView.layoutManager = gridLayoutManager
    recyclerView.addItemDecoration(DetailSpacingDecoration(recyclerView.resources))

    // When the binding has no relatedListView, the safe call skips this setup and related items
    // are shown only through the ConcatAdapter.
    val relatedItemsRecyclerView = binding.relatedListView
    relatedItemsRecyclerView?.apply {
      (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
      layoutManager = LinearLayoutManager(context)
      this.adapter = relatedItemsAdapter
    }

    // The related adapter handles a smaller set of actions; anything not listed, including the
    // main adapter's text, image and hashtag actions, is ignored here.
    relatedItemsAdapter.onItemClickListener = {
      when {
        it is ContentAction.ContentEditExisting -> {
          replaceChildFragment(this, ProfileContainerFragment.Factory.newInstance(it.existingContent))
        }
        it is ContentAction.ItemAction -> {
          viewModelHolder.reportDeleteDelegate.onContentAction(it.itemId, it.itemText, it.actionType, it.isEnabled)
        }
        it is ContentAction.ContentEdit -> {
          openItemFragment(
            this,
            itemId = it.itemId,
            text = it.text,
            content = it.content
          )
          soundService.playTransition()
        }
        it is ContentAction.ItemTyped -> {
          viewModelHolder.favoriteDelegate.changeFavoriteState(it.itemId, it.itemType, it.flag)
        }
        it is ContentAction.Report -> {
          viewModelHolder.dismissErrors()
        }
        it is ContentAction.ViewHolderAttach -> {
          viewModelHolder.favoriteDelegate.addViewHolderScope(it.itemId, it.viewHolderScope)
        }
        it is ContentAction.TimedAttach -> {
          viewModelHolder.likeDelegate.incrementLikeState(it.itemId, it.durationMs, it.viewHolderScope)
        }
        it is ContentAction.Back -> {
          // Back on a related item asks the view model to reload related content, bypassing any
          // cached result.
          viewModelHolder.downloadRelated(forceRefresh = true)
        }
        it is ContentAction.GroupHub -> {
          soundService.playTransition()
          replaceChildFragment(this, GroupDetailFragment.Factory.newInstance(it.groupId, source = it.source, text = it.text))
        }
      }
    }

    // Each share tap builds a new permission request: granted runs PollShareAction, denied runs
    // PollPermissionDeniedAction and the rationale case runs PollPermissionUndecidedAction, each
    // holding this fragment.
    val shareActionLambda = {
      permissionManager.handleAction(
        PermissionRequest.Builder(6)
          .setOnGranted(PollShareAction(this))
          .setOnDenied(PollPermissionDeniedAction(this))
          .setOnRationale(PollPermissionUndecidedAction(this))
          .build()
      )
    }
    binding.headerContainer.setOnShareClickListener(shareActionLambda)
    binding.headerContainer.setOnBackClickListener {
      popBackStackIfAttached()
    }
    // The tapped user link is converted to a UserContent before the profile is opened.
    binding.headerContainer.setOnNpcClickListener { userLink ->
      replaceChildFragment(this, ProfileContainerFragment.Factory.newInstance(userLink.toUserContent()))
    }

    // The header's elevation is 0 while the list is scrolled to the top and the toolbar elevation
    // dimension otherwise, so the shadow appears only once content slides under it.
    val atTopState: LiveData<Boolean> = recyclerView.atTopState()
    atTopState.observe(viewLifecycleOwner) { atTop ->
      elevate(
        binding.headerContainer,
        if (atTop) 0 else resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)
      )
    }

    // Each observer below returns early when the event is null or getContentIfNotHandled yields
    // null, so only a returned value is acted on.
    viewModelHolder.events.observe(viewLifecycleOwner, EventObserver { event ->
      val data = event?.getContentIfNotHandled() ?: return@EventObserver
      when (data) {
        is PollDetailViewModel.Event.Disabled -> {
          // The callback pops this screen only when the event carries true; both branches differ
          // only in which sheet is shown.
          showAltSheetWithCallbacks(this) { if (data.value) popBackStackIfAttached() }
        }
        is PollDetailViewModel.Event.Enabled -> {
          showSheetWithCallbacks(this) { if (data.value) popBackStackIfAttached() }
        }
      }
    })

    // ShowFavoriteSnackbar picks the added or removed config from isFavorite.
    viewModelHolder.favoriteDelegate.snackbarShowEvent.observe(viewLifecycleOwner, EventObserver { event ->
      val data = event?.getContentIfNotHandled() ?: return@EventObserver
      when {
        data is FavoriteEvent.ShowFavoriteSnackbar -> {
          val config = if (data.isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
          showSnackbar(binding.root, config)
        }
        data == FavoriteEvent.Hide -> {
          showSnackbar(binding.root, SnackbarConfig.CommonErrorConfig)
        }
        data == FavoriteEvent.Dismiss -> {
          showSnackbar(binding.root, SnackbarConfig.NoConnectionErrorConfig)
        }
      }
    })

    // Only the two failure values listed produce a snackbar; any other like event does nothing.
    viewModelHolder.likeDelegate.likeEvents.observe(viewLifecycleOwner, EventObserver { event ->
      val data = event?.getContentIfNotHandled() ?: return@EventObserver
      when (data) {
        LikeEvent.GeneralFailure -> {
          showSnackbar(binding.root, SnackbarConfig.CommonErrorConfig)
        }
        LikeEvent.ConnectionFailure -> {
          showSnackbar(binding.root, SnackbarConfig.NoConnectionErrorConfig)
        }
      }
    })

    // A report request opens ReportActivity, and a load failure adds the info dialog to the parent
    // fragment manager, not this fragment's child manager.
    viewModelHolder.commentDelegate.commentDeleteEvent.observe(viewLifecycleOwner, EventObserver { event ->
      val data = event?.getContentIfNotHandled() ?: return@EventObserver
      when {
        data is CommentEvent.Report -> {
          startActivityFromFragmentThrottled(
            this,
            ReportActivity.IntentFactory.createIntent(requireActivity(), data.itemId, data.reportType),
            null
          )
        }
        data == CommentEvent.LoadFailed -> {
          ensureFragmentAdded(createInfoDialog(resources), parentFragmentManager)
        }
        data is CommentEvent.Deleted -> {
          showSnackbar(binding.root, SnackbarConfig.CommentDeletedConfig)
        }
      }
    })

    viewModelHolder.reportDeleteDelegate.events.observe(viewLifecycleOwner, EventObserver { event ->
      val data = event?.getContentIfNotHandled() ?: return@EventObserver
      when {
        data is ContentActionEvent.OpenReportForm -> {
          startActivityFromFragmentThrottled(
            this,
            ReportActivity.IntentFactory.createIntent(requireActivity(), data.itemId, data.reportType),
            null
          )
        }
        // The intention is tracked as soon as the dialog is requested; the dialog goes to
        // childFragmentManager so it is tied to this fragment.
        data is ContentActionEvent.ConfirmDeleteAlbum -> {
          legoTracking.analytics.track("my_profile:delete_intention")
          val dialog = createDeleteImageDialog(resources)
          // Deletion runs only from the dialog's confirm button. The confirm event is tracked before
          // the delete call.
          dialog.onBottomAction = {
            legoTracking.analytics.track("my_profile:delete_confirm")
            viewModelHolder.reportDeleteDelegate.delete(data.albumIdentifier, data.keepItems)
          }
          ensureFragmentAdded(dialog, childFragmentManager)
        }
        data == ContentActionEvent.DeletedAlbum -> {
          // After a successful delete the shown content no longer exists, so the screen is popped.
          popBackStackIfAttached()
        }
        data == ContentActionEvent.UnsupportedItem -> {
          // Passing null as the callback means closing the sheet triggers no follow-up action.
          showAltSheetWithCallbacks(this, null)
        }
        data == ContentActionEvent.ErrorShown -> {
          showSheetWithCallbacks(this, null)
        }
      }
    })

    // Null emissions are skipped, so the adapter keeps its previous list instead of being cleared.
    viewModelHolder.items.observe(viewLifecycleOwner) {
      if (it != null) adapter.submitList(it)
    }

    viewModelHolder.relatedItems.observe(viewLifecycleOwner) {
      if (it != null) relatedItemsAdapter.submitList(it)
    }
  }

  companion object {
    private const val POLL_ID = "poll_id"
    private const val EXISTING_DATA = "existing_data"

    /**
     * Only a FeedContent.PollContent is stored as preloaded data; any other FeedContent type is
     * dropped and the view model starts from the id alone.
     */
    fun newInstance(
      itemId: UUID,
      existingData: FeedContent? = null
    ) = PollDetailFragment().apply {
      arguments = Bundle().apply {
        // The UUID is stored as a Serializable, which getPollId reads back with a safe cast.
        putSerializable(POLL_ID, itemId)
        (existingData as? FeedContent.PollContent)?.let {
          putParcelable(EXISTING_DATA, it)
        }
      }
    }

    /**
     * A null bundle, a missing key or a value that is not a UUID all end in
     * MissingExtraArgumentException naming the poll id key.
     */
    fun getPollId(bundle: Bundle?): UUID {
      val id = bundle?.getSerializable(POLL_ID) as? UUID
      return id ?: throw MissingExtraArgumentException(POLL_ID)
    }
  }
}

// Views of fragment_detail_poll by their layout ids.
private val FragmentDetailPollBinding.detailContainer get() = container
private val FragmentDetailPollBinding.detailRecyclerView get() = listView
/**
 * headerContainer is the view that gets the share, back and NPC click listeners and the elevation
 * changes driven by atTopState.
 */
private val FragmentDetailPollBinding.headerContainer get() = header
