package quiz

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.browser.BrowserLauncher
import app.databinding.EditorialDetailBinding4 as FragmentDetailQuizBinding
import app.detail.adapter.DetailAdapter
import app.detail.adapter.FeedContent
import app.detail.related.RelatedItemsAdapter
import app.imageloading.ImageLoader
import app.permission.PermissionManager
import app.permission.PermissionRequest
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.ui.openItemFragment
import app.ui.popBackStackIfAttached
import app.ui.reactions.ContentAction
import app.ui.startActivityFromFragmentThrottled
import com.alnolin.common.legolife.feature.campaign.peppypals.PeppyPalsRewardActivity
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import feed.ui.MissingExtraArgumentException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

/**
 * Detail screen for one quiz: the quiz's detail items (image, title, question, comments) in one
 * list and, in landscape, the related items beside it. Requires the quiz id argument set through
 * newInstance.
 */
class QuizDetailFragment : QuizDetailFragmentBase() {

    @Inject
    lateinit var appConfiguration: ConfigSource

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var legoBrowser: BrowserLauncher

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var viewModelProvider: Provider<QuizDetailDependencies>

    /**
     * Built on first access from the quiz id in the arguments; the view model loads the quiz itself.
     */
    val viewModel: QuizDetailViewModel by viewModels {
        viewModelProvider.get().factory(readQuizItemId(arguments), null)
    }

    override fun onResume() {
        super.onResume()
        legoTracking.messageHandler.trackScreen("quiz:details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentDetailQuizBinding>(view)!!
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val detailAdapter = DetailAdapter(imageLoader, appConfiguration)
        val relatedItemsAdapter = RelatedItemsAdapter(imageLoader)
        detailAdapter.repostClickListener = { action ->
            when (action) {
                is ContentAction.QuizAnswer -> viewModel.submitAnswer(action.quizAnswer)
                is ContentAction.UriOpen -> legoBrowser.open(requireContext(), action.uri, 20)
                is ContentAction.ImageOpen -> startActivityFromFragmentThrottled(
                    FullScreenMediaActivity.IntentFactory.newFullScreenGalleryIntent(requireContext(), listOf(action.image), 0),
                    null
                )
                is ContentAction.ItemTyped -> openItemFragment(action.itemId, action.itemType)
                is ContentAction.Share -> requestShare()
                is ContentAction.Retry -> viewModel.downloadRelated(true)
                else -> {}
            }
        }
        binding.contentList.adapter = detailAdapter
        // Only the landscape layout has a related list.
        binding.relatedList?.adapter = relatedItemsAdapter

        binding.headerView.setOnBackClickListener { popBackStackIfAttached() }
        binding.headerView.setOnShareClickListener { requestShare() }

        viewModel.detailItems.observe(viewLifecycleOwner) { detailAdapter.submitList(it) }
        viewModel.relatedItems.observe(viewLifecycleOwner) { relatedItemsAdapter.submitList(it) }
        // An answer that carries a reward opens the PeppyPals reward screen.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            (event.getContentIfNotHandled() as? QuizDetailViewModel.Event.Failed)?.let {
                startActivityFromFragmentThrottled(
                    Intent(requireContext(), PeppyPalsRewardActivity::class.java).putExtra("peppyPalsRewardKey", it.reward),
                    null
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sharing needs the share permission (user action 6): granted shares, denied or undecided hand
     * over to the host activity.
     */
    private fun requestShare() {
        permissionManager.handleAction(PermissionRequest(PermissionRequest.Builder(6).apply {
            onGranted = ShareQuizAction(this@QuizDetailFragment)
            onDenied = PermissionDeniedAction(this@QuizDetailFragment)
            onRationale = PermissionUndecidedAction(this@QuizDetailFragment)
        }))
    }

    companion object Args {
        private const val QUIZ_ITEM_ID = "quiz_item_id"
        private const val EXISTING_DATA = "existing_data"

        /**
         * Returns the quiz id stored by newInstance; throws when the bundle is null or holds none.
         */
        @JvmStatic
        fun readQuizItemId(arguments: Bundle?): UUID =
            arguments?.getSerializable(QUIZ_ITEM_ID) as? UUID ?: throw MissingExtraArgumentException(QUIZ_ITEM_ID)

        /**
         * Only a QuizContent is kept as the existing data; any other FeedContent is dropped.
         */
        @JvmStatic
        fun newInstance(itemId: UUID, existingContent: FeedContent? = null): QuizDetailFragment =
            QuizDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(QUIZ_ITEM_ID, itemId)
                    if (existingContent is FeedContent.QuizContent) {
                        putParcelable(EXISTING_DATA, existingContent)
                    }
                }
            }
    }
}
