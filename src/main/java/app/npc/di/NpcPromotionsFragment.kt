/*
 * Shows one NPC's promotion feed in a staggered grid with pull-to-refresh, driven by
 * NpcPromotionsViewModel. onViewCreated binds the layout, builds the adapter, and wires its clicks
 * and retries back to the view model's downloadData. It then observes the view model's items, its
 * completion events and its initial-state flag. In portrait it also combines the initial-state
 * flag with the activity-scoped AddCommentViewModel's loading flag to decide whether swipe refresh
 * is enabled.
 */
package app.npc.di

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.comments.viewmodel.AddCommentViewModel
import app.databinding.RefreshListBinding3 as FragmentProfileNpcPromotionContentBinding
import androidx.databinding.DataBindingUtil
import app.detail.adapter.FeedContent
import app.imageloading.ImageLoader
import app.valneza.ProfileNpcContentAdapter
import app.sdk.config.ConfigSource
import app.sound.SoundEffectPlayer
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui.setupSwipeRefresh
import feed.ui.MissingExtraArgumentException
import feed.ui.attachFlingListener
import javax.inject.Provider
import livedata.FunctionObserver
import livedata.addSources

class NpcPromotionsFragment : InjectableNpcPromotionFragment() {

    /**
     * Must be assigned before the view model is first read, which happens in onViewCreated;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: Provider<NpcPromotionViewModelDeps>

    /**
     * Created lazily on first access, so the arguments must already hold a FeedContent.NpcContent
     * under "npcId"; if it is missing, MissingExtraArgumentException is thrown.
     */
    private val viewModel: NpcPromotionsViewModel by viewModels {
        val deps = viewModelFactory.get()
        NpcPromotionViewModelDeps.NpcPromotionViewModelFactory(
            requireArguments().getParcelable<FeedContent.NpcContent>("npcId")
                ?: throw MissingExtraArgumentException("npcId"),
            deps.network,
            deps.cache
        )
    }

    /**
     * These three are read in onViewCreated, so each must be assigned before the view is created.
     */
    lateinit var soundService: SoundEffectPlayer
    lateinit var imageLoader: ImageLoader
    lateinit var appConfiguration: ConfigSource

    private val userFlowViewModel: AddCommentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireNotNull(DataBindingUtil.bind<FragmentProfileNpcPromotionContentBinding>(view)).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NpcPromotionsFragment.viewModel
        }

        val adapter = ProfileNpcContentAdapter(imageLoader).apply {
            albumClickListener = { id, type ->
                soundService.playTransition()
                this@NpcPromotionsFragment.openItemFragment(id, type)
            }
            // Retry reloads without resetting, so the current rows stay on screen until the new
            // result replaces them.
            retryListener = {
                viewModel.downloadData(false)
            }
        }

        // Landscape uses three columns and portrait two.
        val spanCount = if (this.isLandscape()) 3 else 2
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.invalidateSpanAssignments()

        binding.list.apply {
            this.layoutManager = layoutManager

            this.adapter = adapter
        }

        binding.swipeRefresh.setupSwipeRefresh(
            setup = {
                setOnRefreshListener { viewModel.downloadData(true) }
            },
            appConfiguration
        )

        // The spinner is cleared only when getContentIfNotHandled returns content; the view model
        // posts these events after every result, whether it succeeded or failed.
        viewModel.feedResult.observe(viewLifecycleOwner, FunctionObserver { consumableEvent ->
            consumableEvent?.getContentIfNotHandled()?.let {
                binding.swipeRefresh.isRefreshing = false
            }
        })
        // In landscape, refresh is enabled as soon as the first load leaves the Initial state.
        if (isLandscape()) {
            viewModel.isInitialState.observe(viewLifecycleOwner) { isInitialState ->
                binding.swipeRefresh.isEnabled = !isInitialState
            }
        } else {
            // Recomputed whenever either source changes. For example, if isLoading is null or
            // false, the result is false and refresh stays disabled.
            MediatorLiveData<Boolean>().apply {
                addSources(
                    userFlowViewModel.isLoading,
                    viewModel.isInitialState
                ) {
                    value = userFlowViewModel.isLoading.value == true && viewModel.isInitialState.value == false
                }
            }.observe(viewLifecycleOwner) { enabled ->
                binding.swipeRefresh.isEnabled = enabled
            }
        }

        // Each new list from the view model replaces the adapter's list as a whole.
        viewModel.items.observe(viewLifecycleOwner, adapter::submitList)

        binding.list.attachFlingListener(soundService)
    }
}
