/*
 * Shows a paged list of people who can be mentioned in an upload and lets the user toggle up to
 * ten of them. Tapping Done submits the selection, and the screen navigates up when a submit or
 * mention event arrives. onAttach fills the dependency fields from the app component; the lazily
 * built view models read these fields only on first use in onViewCreated. The mentioning view
 * model is built around the upload-flow view model shared with the activity. Taps go through
 * handleUserSelected, which rewrites the view model's item list and selection map, and the items
 * observer pushes each new list to the adapter.
 */
package com.alnolin.common.legolife.feature.upload.mention

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistryOwner
import com.alnolin.common.legolife.R
import app.client.shared.main.FragmentMentioningBinding
import app.client.shared.main.feature.upload.UploadFlowViewModel
import app.client.shared.main.feature.upload.UploadFlowViewModelFactory
import app.client.shared.main.feature.upload.mention.Mention
import app.client.shared.main.feature.upload.mention.MentioningAdapter
import app.client.shared.main.feature.upload.mention.MentioningViewModel
import app.client.shared.main.feature.upload.mention.MentioningViewModelFactory
import app.client.shared.main.platform.image.ImageLoader
import app.client.shared.main.platform.di.AppComponent
import app.client.shared.main.platform.di.AppComponentLocator
import app.ui.util.DeviceUtils
import javax.inject.Provider
import kotlinx.coroutines.launch

class MentioningFragment : Fragment(R.layout.fragment_mentioning) {

    lateinit var viewModelFactoryProvider: Provider<MentioningViewModelFactory>

    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadFlowViewModelFactory>

    lateinit var imageLoader: ImageLoader

    /**
     * Scoped to the activity, so it is shared with other screens of the upload flow; the factory
     * call casts the activity to SavedStateRegistryOwner and fails if it is not one.
     */
    private val sharedViewModel: UploadFlowViewModel by activityViewModels(factoryProducer = {
        uploadFlowViewModelFactoryProvider.get().create(activity as SavedStateRegistryOwner, null)
    })

    /**
     * Building this first creates or fetches sharedViewModel, because the factory takes it as an
     * argument.
     */
    private val viewModel: MentioningViewModel by viewModels(ownerProducer = { this }, factoryProducer = {
        viewModelFactoryProvider.get().build(sharedViewModel)
    })

    /**
     * The fields are set before super.onAttach, so they are ready before either lazy view model is
     * first touched.
     */
    override fun onAttach(context: Context) {
        (AppComponentLocator.locate(context) as AppComponent).also { appComponent ->
            imageLoader = appComponent.imageLoaderProvider.get()
            uploadFlowViewModelFactoryProvider = appComponent.uploadFlowViewModelFactoryProvider
            viewModelFactoryProvider = appComponent.mentioningViewModelFactoryProvider
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMentioningBinding.bind(view)
        // The adapter reports each tapped person to handleUserSelected.
        val adapter = MentioningAdapter(imageLoader, ::handleUserSelected)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MentioningFragment.viewModel
        }

        binding.recyclerView.applyLayoutManager(adapter)
        binding.recyclerView.loadMoreWhenScrollToEnd(viewModel, adapter, binding)
        binding.toolbar.doneButton.setOnClickListener {
            // Launched in the view model's scope rather than the view's, so the submit call is not
            // tied to the view's lifecycle.
            viewModel.viewModelScope.launch { viewModel.submitSelection() }
        }

        setObservers(adapter)
    }

    /**
     * user.selected holds the state before the tap, so a selected user means removal. For example,
     * with 9 selected, tapping an unselected person gives 10, which is allowed, and every other
     * unselected person becomes disabled because 10 < 10 is false. With 10 selected, that tap
     * would give 11 and is ignored. Deselecting from 10 gives 9, which re-enables the others.
     */
    private fun handleUserSelected(user: Mention.Person) {
        val currentSelectedSize = viewModel.selectedItems.size
        val shouldRemoveSelected = user.selected
        val newSelectedSize = when (shouldRemoveSelected) {
            true -> currentSelectedSize - 1
            false -> currentSelectedSize + 1
        }

        // At most 10 people can be mentioned
        val withinUploadLimit = newSelectedSize <= 10
        when (withinUploadLimit) {
            true -> {
                // Rebuilds the whole list with copies so the adapter sees changed items; if items
                // is null, the result stays null.
                val newList = viewModel.items.value?.map { mention ->
                    if (mention is Mention.Person) {
                        when (mention.id) {
                            user.id -> {
                                if (shouldRemoveSelected) {
                                    // The selection map is keyed by person id, so adding the same
                                    // id twice leaves a single entry.
                                    viewModel.selectedItems.remove(user.id)
                                } else {
                                    viewModel.selectedItems[user.id] = user
                                }
                                mention.copy(selected = user.selected.not())
                            }
                            else -> {
                                // People already selected are left as they are; only unselected
                                // ones follow the limit.
                                when (mention.selected) {
                                    true -> mention
                                    false -> mention.copy(enabled = newSelectedSize < 10)
                                }
                            }
                        }
                    } else {
                        mention
                    }
                }
                viewModel.items.value = newList
                // Recomputed from the map after every accepted tap.
                viewModel.hasSelection.value = viewModel.selectedItems.isNotEmpty()
            }
            else -> return
        }
    }

    private fun setObservers(adapter: MentioningAdapter) {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        sharedViewModel.result.observe(viewLifecycleOwner) { result ->
            if (result?.getContentIfNotHandled() == UploadFlowViewModel.Event.Mention) {
                findNavController().navigateUp()
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { result ->
            if (result?.getContentIfNotHandled() == MentioningViewModel.Action.SUBMIT) {
                findNavController().navigateUp()
            }
        }
    }

    private fun RecyclerView.applyLayoutManager(adapter: MentioningAdapter) {
        // Two columns on tablets and one otherwise.
        val gridLayoutManager = GridLayoutManager(this.context, if (DeviceUtils.isTablet(this@MentioningFragment)) 2 else 1)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    // While isLoading is set, the last position spans the full row, as do hint
                    // items.
                    viewModel.isLoading && position == adapter.itemCount - 1 -> gridLayoutManager.spanCount
                    adapter.getItemViewType(position) == R.layout.item_mentioning_hint -> gridLayoutManager.spanCount
                    else -> 1
                }
            }
        }
        layoutManager = gridLayoutManager
        this.adapter = adapter
    }

    private fun RecyclerView.loadMoreWhenScrollToEnd(
        viewModel: MentioningViewModel,
        adapter: MentioningAdapter,
        binding: FragmentMentioningBinding
    ) {
        DeviceUtils.loadMoreOnScroll(
            recyclerView = this,
            onLoad = {
                if (viewModel.isLoading.not()) {
                    // Set synchronously before launching, so further end-of-scroll callbacks skip
                    // while this load is pending.
                    viewModel.isLoading = true
                    viewModel.viewModelScope.launch {
                        viewModel.loadMore()
                    }
                }
            }
        )
        (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    companion object
}
