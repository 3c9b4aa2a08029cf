/*
 * Shows an article's detail screen. It builds a view model from the fragment arguments, which hold
 * an item id and may hold prefetched article content, binds that model to the layout, and fills
 * one or two RecyclerViews from its detailItems and relatedItems streams. Taps in both adapters
 * arrive as RepostAction values and go either to view-model delegates (like, favorite, comment,
 * report/delete) or to navigation: child fragments, activities and outside intents. Delegate
 * results come back as one-shot events observed on the view lifecycle and become snackbars,
 * dialogs, sheets or back navigation. newInstance writes the argument keys that the view model
 * factory later reads.
 */
package app.injection

import app.detail.action.onContentAction
import app.detail.action.deleteAlbum
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import feed.ui.MissingExtraArgumentException
import app.article.ArticleDetailModel
import app.browser.BrowserLauncher
import app.challenge.detail.ChallengeDetailFragment
import comment.CommentEvent
import app.contentaction.ContentActionEvent
import app.databinding.EditorialDetailBinding8 as EditorialDetailBinding
import androidx.databinding.DataBindingUtil
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.adapter.fromLink
import detail.decor.DetailSpacingDecoration
import app.detail.related.RelatedItemsAdapter
import javax.inject.Provider
import app.dialog.DialogFactory
import app.favorite.FavoriteEvent
import app.groupdetail.GroupDetailFragment
import app.imageloading.ImageLoader
import app.like3.LikeUiEvent as LikeEvent
import livedata.FunctionObserver
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.sdk.config.ConfigSource
import app.search.SearchType
import app.ui3.SearchDetailFragment
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.model.SocialModel
import app.sound.SoundEffectPlayer
import analytics.AnalyticsTracker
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
import app.ui.startActivityThrottled
import app.ui.toShareContent
import util.AppUtils
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductActivity
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import java.util.UUID
import javax.inject.Inject
import app.detail.action.events
import app.detail.action.id
import app.detail.action.request
import app.detail.action.text
import app.detail.action.toggleFavorite
import app.detail.action.toggleLike
import app.detail.action.tracker

class ArticleDetailFragment : BaseArticleDetailFragment() {

    @Inject
    lateinit var legoBrowser: BrowserLauncher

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

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from comments, reports or any other launched
        // activity records the screen view again.
        legoTracking.tracker().track("article:details")
    }

    /**
     * A Provider is used so the dependency bundle is fetched only inside the factory block below,
     * when the view model is actually created.
     */
    @Inject
    lateinit var viewModelFactoryProvider: Provider<ViewModelDependencies>
    /**
     * The factory block runs only when no view model is already stored for this fragment, so the
     * arguments are read once per view model and a retained instance skips this work.
     */
    internal val viewModel by viewModels<ArticleDetailViewModel> {
        val factory = viewModelFactoryProvider.get()
        // Throws MissingExtraArgumentException when the id is absent or is not a UUID, so this
        // fragment has to be created through newInstance.
        val articleItemId = arguments.readArticleItemId()

        // Present only when newInstance received a FeedContent.ArticleContent; in every other case
        // this is null.
        val existingData = arguments?.getParcelable<FeedContent.ArticleContent>(EXISTING_CONTENT_DATA)

        // Turns the prefetched content into a seed model with empty lists, an empty theme name and
        // no link data; the view model gets null when nothing was prefetched.
        val articleModel = existingData?.let {
            // The third SocialModel value shifts the override's ordinal by one and reserves 0 for
            // no override: a null override gives 0, ordinal 0 gives 1 and ordinal 2 gives 3.
            ArticleDetailModel(
                it.id,
                it.title,
                it.description,
                SocialModel(it.likes, it.comments, it.likeButtonOverride?.let { type -> type.ordinal + 1 } ?: 0),
                it.header,
                it.imageUri,
                emptyList(),
                it.groupColor,
                emptyList(),
                themeName = "",
                hubCampaignModel = it.hubCampaignModel,
                linkData = null,
            )
        }

        // Combines the per-screen values (id and optional seed) with the shared dependencies taken
        // from the provider.
        ViewModelDependencies.ViewModelFactory(
            articleItemId,
            articleModel,
            factory.analytics,
            factory.getUser,
            factory.getArticleDetail,
            factory.getRelatedContent,
            factory.reportRepository,
            factory.likeDelegate,
            factory.favoriteDelegate,
            factory.commentDelegate,
            factory.contentActionDelegate,
            factory.configSource,
            factory.vpcContentIdentifier,
            factory.appConfiguration,
            factory.appStateChecker,
            factory.imageLoader,
        )
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created. Only an OK result is read.
     */
    private val commentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val commentResult = CommentingActivity.parseResult(result.data)
            // Only an OpenProfile result does anything: it opens that user's profile inside this
            // screen. Any other parsed result is ignored.
            if (commentResult is CommentingActivity.EventResult.OpenProfile) {
                replaceChildFragment(
                    ProfileContainerFragment.newInstance(commentResult.userContent)
                )
            }
        }
    }

    private val incentiveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The dialog appears only for RESULT_OK with the extra set to true; a missing extra
            // counts as false.
            if (result.data?.getBooleanExtra("IS_ASYNC_VPC_COMPLETED", false) == true) {
                AppUtils.ensureFragmentAdded(
                    DialogFactory.createVpcCompletedDialog(resources),
                    parentFragmentManager,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to a view that is already inflated; requireNotNull throws if the view is not a
        // data-binding layout. The view lifecycle owner lets LiveData used in the layout update
        // and stop along with the view.
        val binding = requireNotNull(DataBindingUtil.bind<EditorialDetailBinding>(view)).apply {
            state = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        val detailAdapter = DetailAdapter(imageLoader, appConfiguration).apply {
            // One listener receives every action from the detail adapter; action types not matched
            // here fall into else and are dropped.
            onRepostAction = { action ->
                when (action) {
                    is RepostAction.ProfileRedirect -> {
                        replaceChildFragment(
                            ProfileContainerFragment.newInstance(action.existingContent)
                        )
                    }

                    is RepostAction.ItemAction -> {
                        // Only passes the request on; whatever the delegate decides comes back
                        // through reportDeleteDelegate.events, which is observed further down.
                        viewModel.reportDeleteDelegate.onContentAction(
                            action.albumIdentifier,
                            action.shareIsEnabled,
                            action.actionType,
                            action.shouldRedirectOnDelete,
                        )
                    }

                    is RepostAction.CommentAction -> {
                        viewModel.commentDelegate.onContentAction(action.itemId, action.actionType)
                    }

                    is RepostAction.OpenMedia -> {
                        // Opens the gallery with this one media item as its whole list, starting
                        // at index 0.
                        startActivityThrottled(
                            FullScreenMediaActivity.IntentFactory.newFullScreenGalleryIntent(requireContext(), listOf(action.media), 0),
                            null,
                        )
                    }

                    is RepostAction.OpenGroup -> {
                        replaceChildFragment(GroupDetailFragment.newInstance(action.contentData))
                    }

                    is RepostAction.HashtagClicked -> {
                        // The hashtag becomes an album search shown as a child fragment, and a
                        // separate tracking event records the click.
                        replaceChildFragment(SearchDetailFragment.newInstance(SearchType.ALBUM, action.hashtag))
                        legoTracking.tracker().track("hashtag:clicked:editorial")
                    }

                    is RepostAction.OpenComments -> {
                        // The click sound plays before the launch. The activity's result comes
                        // back through commentLauncher, which may open a profile.
                        soundService.playClick()
                        val intent = CommentingActivity.createIntent(
                            requireActivity(),
                            action.itemId,
                            "Article",
                            action.groupColor,
                            action.title,
                            action.commentId,
                            action.openKeyboard,
                        )
                        commentLauncher.launchThrottled(intent, null)
                    }

                    is RepostAction.ContentEdit -> {
                        openItemFragment(action.itemId, action.contentIdentity, action.editorialId)
                        soundService.playTransition()
                    }

                    is RepostAction.TimedAttach -> {
                        // Starts like-state observation for the item after the given delay, tied
                        // to the view holder's scope rather than to the fragment.
                        viewModel.likeDelegate.observeLikeState(action.itemId, action.delayMs, action.viewHolderScope)
                    }

                    is RepostAction.LikeClicked -> {
                        // Sends the negated current state: an item shown as liked (true) produces
                        // a request for false, which is an unlike.
                        viewModel.likeDelegate.toggleLike(!action.isLiked, action.itemId, context)
                    }

                    is RepostAction.ViewHolderAttach -> {
                        // Favorite state is observed per view holder, using the scope the adapter
                        // supplies for that holder.
                        viewModel.favoriteDelegate.observeFavoriteState(action.itemId, action.viewHolderScope)
                    }

                    is RepostAction.ItemTyped -> {
                        viewModel.favoriteDelegate.toggleFavorite(action.itemId, action.itemType, action.parent)
                    }

                    is RepostAction.Report -> {
                        // A Report action from the list only reloads the screen's content.
                        viewModel.reload()
                    }

                    is RepostAction.OpenLink -> {
                        // The URL goes to the injected browser launcher along with a fixed numeric
                        // argument.
                        legoBrowser.openUrl(requireContext(), action.url, 20)
                    }

                    is RepostAction.OpenIncentive -> {
                        // The result is handled by incentiveLauncher, which shows the completion
                        // dialog only when the result says so.
                        incentiveLauncher.launchThrottled(IncentiveActivity.createIntent(requireActivity()), null)
                    }

                    is RepostAction.OpenCodeOfConduct -> {
                        // A user who has already signed gets the signed-state screen; anyone else
                        // gets the code of conduct activity. Both slide up and use no exit
                        // animation.
                        val intent = if (viewModel.codeOfConduct.isSigned()) {
                            SignedCodeOfConductActivity.createIntent(requireContext())
                        } else {
                            Intent(requireContext(), CodeOfConductActivity::class.java)
                        }
                        startActivityThrottled(
                            intent,
                            ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.slide_up, 0).toBundle(),
                        )
                    }

                    is RepostAction.OpenWeeklyChallenge -> {
                        // The package name from feature config drives both the installed check and
                        // the store page link below.
                        val companionPackage = viewModel.featureConfig.getString("scheme_leaf") ?: ""
                        val launchIntent = requireContext().packageManager.getLaunchIntentForPackage(companionPackage)
                        val uri = Uri.parse("com.example.companion://weekly-challenge/" + action.challengeId)
                        // Open the challenge in the companion app if installed, otherwise its store page
                        if (launchIntent?.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                        } else {
                            val storeIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + companionPackage),
                            )
                            // The store page opens only when some activity can handle it;
                            // otherwise the tap has no visible effect.
                            if (storeIntent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(storeIntent, null)
                            }
                        }
                    }

                    is RepostAction.OpenChallenge -> {
                        val challengeFragment = ChallengeDetailFragment()
                        // The challenge id is stored as Serializable and the group color as
                        // Parcelable, under literal keys rather than a factory method.
                        challengeFragment.arguments = Bundle().apply {
                            putSerializable("challengeId", action.challengeId)
                            putParcelable("challengeGroupColor", action.groupColor)
                        }
                        replaceChildFragment(challengeFragment)
                    }

                    is RepostAction.GroupHub -> {
                        soundService.playTransition()
                        // Opens the group with the tab and subsection that the action carries
                        // already selected.
                        replaceChildFragment(
                            GroupDetailFragment.newInstance(
                                groupTagId = action.groupId,
                                preSelectedTab = action.source,
                                preSelectedSubsection = action.sectionTag
                            )
                        )
                    }

                    is RepostAction.MentionClicked -> {
                        // Builds a minimal UserContent from the mentioned user's id and nickname
                        // to open that profile.
                        replaceChildFragment(
                            ProfileContainerFragment.newInstance(
                                FeedContent.UserContent(action.user.id, action.user.nickname)
                            )
                        )
                    }

                    is RepostAction.CopyText -> {
                        val context = requireContext()
                        val snackbarConfig: SnackbarConfig = SnackbarConfig.TextCopiedConfig
                        // The clipboard label is the same string resource the confirmation
                        // snackbar shows, so both come from one config.
                        val label = resources.getString(snackbarConfig.text)
                        copyToClipboard(context, label, action.text)
                        SnackbarPresenter.show(binding.detailContainer, snackbarConfig)
                    }

                    else -> Unit
                }
            }
        }

        // The related adapter handles a smaller set of actions than the detail adapter, including
        // ClearAll, which the detail listener does not handle.
        val relatedAdapter = RelatedItemsAdapter(imageLoader).apply {
            actionListener = { action ->
                when (action) {
                    is RepostAction.ProfileRedirect -> {
                        replaceChildFragment(
                            ProfileContainerFragment.newInstance(action.existingContent)
                        )
                    }

                    is RepostAction.ItemAction -> {
                        viewModel.reportDeleteDelegate.onContentAction(
                            action.albumIdentifier,
                            action.shareIsEnabled,
                            action.actionType,
                            action.shouldRedirectOnDelete,
                        )
                    }

                    is RepostAction.ContentEdit -> {
                        openItemFragment(action.itemId, action.contentIdentity, action.editorialId)
                        soundService.playTransition()
                    }

                    is RepostAction.ItemTyped -> {
                        viewModel.favoriteDelegate.toggleFavorite(action.itemId, action.itemType, action.parent)
                    }

                    is RepostAction.Report -> {
                        viewModel.reload()
                    }

                    is RepostAction.ViewHolderAttach -> {
                        viewModel.favoriteDelegate.observeFavoriteState(action.itemId, action.viewHolderScope)
                    }

                    is RepostAction.TimedAttach -> {
                        viewModel.likeDelegate.observeLikeState(action.itemId, action.delayMs, action.viewHolderScope)
                    }

                    is RepostAction.ClearAll -> {
                        // ClearAll reloads the content through loadContent(true) rather than
                        // calling reload().
                        viewModel.loadContent(true)
                    }

                    is RepostAction.GroupHub -> {
                        soundService.playTransition()
                        replaceChildFragment(
                            GroupDetailFragment.newInstance(
                                groupTagId = action.groupId,
                                preSelectedTab = action.source,
                                preSelectedSubsection = action.sectionTag
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }

        // relatedList is nullable in the binding, so only some layout variants have it; where it
        // exists, related items get their own vertical list.
        binding.relatedList?.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = relatedAdapter
        }

        with(binding.contentList) {
            // In landscape, contentList shows only the detail items. Otherwise detail and related
            // items are joined into one scrolling list, with related items after the details.
            adapter = when {
                isLandscape() -> detailAdapter
                else -> ConcatAdapter(
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                    listOf(detailAdapter, relatedAdapter),
                )
            }

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Four columns in landscape and three in portrait.
            layoutManager = GridLayoutManager(
                context,
                if (isLandscape()) 4 else 3
            ).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // adapter here is the RecyclerView's adapter, so in portrait this is the
                        // concatenated adapter. If there is no adapter, the type is null and the
                        // item takes the full width.
                        val viewType = adapter?.getItemViewType(position)

                        // view_detail_group items take one column and every other item takes the
                        // whole row. In portrait, for example, three group cards fit side by side
                        // in one row, while a header spans all three columns.
                        return if (viewType != R.layout.view_detail_group) spanCount else 1
                    }
                }
            }

            addItemDecoration(DetailSpacingDecoration(resources))
        }

        binding.headerContainer.apply {
            // Sharing goes through the permission manager; the granted, denied and rationale
            // outcomes each run their own action object built with this fragment.
            setOnShareClickListener {
                permissionManager.request(
                    PermissionRequest(
                        PermissionRequest.Builder(6).apply {
                            onGranted = ShareArticleAction(this@ArticleDetailFragment)
                            onDenied = PermissionDeniedAction(this@ArticleDetailFragment)
                            onRationale = PermissionUndecidedAction(this@ArticleDetailFragment)
                        }
                    )
                )
            }

            setOnBackClickListener {
                // Back pops the back stack only when the fragment is still attached.
                popBackStackIfAttached()
            }

            // The link is converted with fromLink into user content, and that profile opens as a
            // child fragment.
            setOnNpcClickListener { link ->
                replaceChildFragment(
                    ProfileContainerFragment.newInstance(link.fromLink())
                )
            }
        }.let {
            // let receives the header container, because apply returns its receiver. The toolbar
            // is flat while the list is at the top and raised by the dimension resource once the
            // list scrolls away from it.
            binding.contentList.atTopState().observe(viewLifecycleOwner) { isScrolledToTop ->
                val elevationSize = if (isScrolledToTop) 0 else
                    resources.getDimensionPixelSize(R.dimen.detail_fragment_toolbar_elevation)

                it.elevate(elevationSize)
            }
        }

        // A null list is ignored, so the adapter keeps whatever it last showed.
        viewModel.detailItems.observe(viewLifecycleOwner) { items ->
            items?.let { detailAdapter.submitList(it) }
        }

        viewModel.relatedItems.observe(viewLifecycleOwner) { items ->
            items?.let { relatedAdapter.submitList(it) }
        }

        // getContentIfNotHandled returns the content only once, so an event delivered again after
        // the view is recreated yields null and falls into else. Retry and Dismiss both leave the
        // screen from the sheet's callback and differ only in which sheet they show.
        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver { consumableEvent ->
            when (consumableEvent?.getContentIfNotHandled()) {
                is ArticleDetailViewModel.DetailEvent.Retry -> {
                    showAltSheetWithCallbacks { popBackStackIfAttached() }
                }

                is ArticleDetailViewModel.DetailEvent.Dismiss -> {
                    showSheetWithCallbacks { popBackStackIfAttached() }
                }

                else -> Unit
            }
        })

        // Report, delete, share and error outcomes from reportDeleteDelegate are consumed here,
        // each at most once.
        viewModel.reportDeleteDelegate.events.observe(viewLifecycleOwner, FunctionObserver { actionType ->
            when (val type = actionType?.getContentIfNotHandled()) {
                is ContentActionEvent.OpenReportForm -> {
                    startActivityThrottled(
                        ReportActivity.IntentFactory.createIntent(
                            requireActivity(),
                            type.itemId,
                            type.reportType,
                        ),
                        null,
                    )
                }

                is ContentActionEvent.ConfirmDeleteAlbum -> {
                    // Recorded before the dialog opens, so this intention event is tracked even
                    // when the user cancels.
                    legoTracking.tracker().track("my_profile:delete_intention")

                    // Nothing is deleted until the dialog's confirm button runs. The intention is
                    // tracked now and the confirmation only inside that action.
                    DialogFactory.createDeleteImageDialog(resources).apply {
                        onBottomAction = {
                            legoTracking.tracker().track("my_profile:delete_confirm")
                            viewModel.reportDeleteDelegate.deleteAlbum(type.albumIdentifier, type.keepItems)
                        }
                    }.let { dialog ->
                        AppUtils.ensureFragmentAdded(dialog, childFragmentManager)
                    }
                }

                is ContentActionEvent.ShareAlbum -> {
                    // Copies a share link built from the configured market and the event's share
                    // content, passing the tracker along.
                    binding.root.copyShareLink(
                        appConfiguration.getMarket(),
                        type.toShareContent(),
                        legoTracking
                    )
                }

                // Once the album is deleted the screen closes.
                ContentActionEvent.DeletedAlbum -> {
                    popBackStackIfAttached()
                }

                ContentActionEvent.UnsupportedItem -> {
                    // Both this sheet and the one for ErrorShown are shown without a callback, so
                    // the screen stays open behind them.
                    showAltSheetWithCallbacks(null)
                }

                ContentActionEvent.ErrorShown -> {
                    showSheetWithCallbacks(null)
                }

                else -> Unit
            }
        })

        // Comment outcomes are consumed one at a time; types not listed are ignored.
        viewModel.commentDelegate.events.observe(viewLifecycleOwner, FunctionObserver { commentEvent ->
            when (val event = commentEvent?.getContentIfNotHandled()) {
                is CommentEvent.Report -> {
                    startActivityThrottled(
                        ReportActivity.IntentFactory.createIntent(
                            requireActivity(),
                            event.commentId,
                            event.reportType,
                        ),
                        null,
                    )
                }

                CommentEvent.LoadFailed -> {
                    // The error dialog is added to the parent's fragment manager, while the delete
                    // dialog above goes to this fragment's child manager.
                    AppUtils.ensureFragmentAdded(
                        DialogFactory.createErrorDialog(resources),
                        parentFragmentManager,
                    )
                }

                // Confirms a deletion with a snackbar anchored to the detail container rather than
                // to the root.
                CommentEvent.Deleted -> {
                    SnackbarPresenter.show(
                        binding.detailContainer,
                        SnackbarConfig.CommentDeletedConfig
                    )
                }

                else -> Unit
            }
        })

        // Favorite outcomes: a successful toggle picks the added or removed message from
        // isFavorite, Hide shows the common error, and Dismiss shows the no-connection error.
        viewModel.favoriteDelegate.events.observe(viewLifecycleOwner, FunctionObserver { favoriteEvent ->
            when (val event = favoriteEvent?.getContentIfNotHandled()) {

                is FavoriteEvent.ShowFavoriteSnackbar -> {
                    SnackbarPresenter.show(
                        binding.root,
                        if (event.isFavorite) SnackbarConfig.FavoritingAddedConfig else SnackbarConfig.FavoritingRemovedConfig
                    )
                }

                FavoriteEvent.Hide -> {
                    SnackbarPresenter.show(
                        binding.root,
                        SnackbarConfig.CommonErrorConfig
                    )
                }

                FavoriteEvent.Dismiss -> {
                    SnackbarPresenter.show(
                        binding.root,
                        SnackbarConfig.NoConnectionErrorConfig
                    )
                }

                else -> Unit
            }
        })


        // Like failures are split into a general error and a connection error; any other like
        // event shows nothing.
        viewModel.likeDelegate.events.observe(viewLifecycleOwner, FunctionObserver { likeEvent ->
            when (likeEvent?.getContentIfNotHandled()) {
                LikeEvent.GeneralFailure -> {
                    SnackbarPresenter.show(
                        binding.root,
                        SnackbarConfig.CommonErrorConfig
                    )
                }

                LikeEvent.ConnectionFailure -> {
                    SnackbarPresenter.show(
                        binding.root,
                        SnackbarConfig.NoConnectionErrorConfig
                    )
                }

                else -> Unit
            }
        })
    }

    /**
     * The two private keys tie newInstance to readArticleItemId and to the factory block in
     * viewModel, so renaming a key means changing both sides.
     */
    companion object ArticleArguments {

        private const val ARTICLE_EDITORIAL_ID = "article_item_id"
        private const val EXISTING_CONTENT_DATA = "existing_data"

        /**
         * Creates the fragment with the required item id. content is kept only when it is a
         * FeedContent.ArticleContent; other FeedContent types are dropped, and the view model then
         * starts with no seed.
         */
        fun newInstance(
            itemId: UUID,
            content: FeedContent? = null,
        ) = ArticleDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARTICLE_EDITORIAL_ID, itemId)

                if (content is FeedContent.ArticleContent) {
                    putParcelable(EXISTING_CONTENT_DATA, content)
                }
            }
        }

        /**
         * Accepts a null bundle and returns the stored UUID. A null bundle, a missing key or a
         * value that is not a UUID all end in MissingExtraArgumentException.
         */
        fun Bundle?.readArticleItemId(): UUID {
            return this?.getSerializable(ARTICLE_EDITORIAL_ID) as? UUID
                ?: throw MissingExtraArgumentException(ARTICLE_EDITORIAL_ID)
        }
    }
}
