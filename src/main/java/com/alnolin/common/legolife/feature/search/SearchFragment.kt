/*
 * Builds the search screen: typed text is debounced and passed to a SearchViewModel, whose item
 * list fills a grid of mixed-width result cells. Tapping a result turns it into a SearchTarget
 * handed to an activity-scoped host view model, and "see more" replaces the child content with a
 * SearchDetailFragment. The search box widens while it has focus or holds text, with an animated
 * constraint change. That width is worked out again on every focus change and on each resume,
 * since focus may have changed while the screen was away.
 */
package com.alnolin.common.legolife.feature.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.sound.SoundEffectPlayer
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.common.legolife.ui.util.behavior.DebounceJob
import app.databinding.SearchBinding2 as FragmentSearchBinding
import app.ui.hideKeyboard
import app.ui.isLandscape
import app.ui.replaceChildFragment
import app.ui.scrollToPage
import app.detail.adapter.FeedContent
import app.detail.adapter.fromSearchResult
import app.imageloading.ImageLoader
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import app.ui.viewmodel.ResultViewModel
import feed.ui.attachFlingListener
import app.ui3.SearchDetailFragment
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchFragmentBase
import app.search2.SearchViewModel as SearchHostViewModel
import touch.setOnTapListener
import analytics.AnalyticsTracker as LegoTracking
import app.listeners2.TextWatcherAdapter

class SearchFragment : SearchFragmentBase() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<SearchViewModelFactories>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    @Inject
    lateinit var legoTracking: LegoTracking

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Created lazily on first access, so the injected provider is only read once the fragment has
     * been injected; the landscape flag is fixed when the view model is first built.
     */
    private val searchViewModel: SearchViewModel by viewModels {
        val factories = viewModelFactoryProvider.get()
        SearchViewModelFactories.SearchViewModelFactory(
            isLandscape(),
            factories.searchRepository,
            factories.filterRepository,
            factories.historyStore
        )
    }

    private val sharedViewModel: SearchHostViewModel by activityViewModels()

    private val searchStateViewModel: ResultViewModel by activityViewModels()

    /**
     * Tied to the fragment lifecycle rather than the view lifecycle, so it also governs debounced
     * work queued just before the view is destroyed.
     */
    private val debounce = DebounceJob(lifecycle)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the inflated view has no data binding for this layout.
        val binding = DataBindingUtil.bind<FragmentSearchBinding>(view)!!
        with(binding) {
            lifecycleOwner = this@SearchFragment.viewLifecycleOwner
            searchState = searchViewModel

            val adapter = SearchResultsAdapter(
                imageLoader,
                onSeeMoreClickListener = { searchType ->
                    val query = searchViewModel.searchText.value.orEmpty()

                    if (isAdded) {
                        // The detail screen rebuilds its search from these arguments: the query as
                        // last held by the view model and the result type as an enum ordinal.
                        val searchDetailFragment = SearchDetailFragment().apply {
                            arguments = Bundle().apply {
                                putString("QUERY_ARGUMENT", query)
                                putInt("SEARCH_TYPE_ARGUMENT", searchType.ordinal)
                                putBoolean("IS_EXTERNAL_SEARCH_ARGUMENT", false)
                            }
                        }

                        replaceChildFragment(searchDetailFragment)
                    }
                },
                onItemClickedListener = { result ->
                    when (result) {

                        is SearchResult.AlbumSearchUiModel -> {
                            // UUID.fromString throws IllegalArgumentException if the id is not in
                            // UUID form, and the same holds for group ids below.
                            sharedViewModel.submitResult(SearchTarget.AlbumTarget(UUID.fromString(result.id)))
                        }

                        is SearchResult.GroupSearchUiModel -> {
                            sharedViewModel.submitResult(SearchTarget.TagTarget(UUID.fromString(result.id)))
                        }

                        is SearchResult.SetSearchUiModel -> {
                            // Sets are addressed by set number and title, not by a UUID.
                            sharedViewModel.submitResult(SearchTarget.SetTarget(result.setNumber, result.title))
                        }

                        is SearchResult.NpcSearchUiModel -> {
                            sharedViewModel.submitResult(
                                SearchTarget.NpcTarget(
                                    FeedContent.UserContent(
                                        userId = result.legoId,
                                        userName = result.title,
                                        avatarUri = result.avatarUri
                                    )
                                )
                            )
                        }

                        is SearchResult.UserSearchUiModel -> {
                            val selectedResult = (result as SearchResult.UserSearchUiModel)

                            sharedViewModel.submitResult(
                                SearchTarget.UserTarget(userContent = selectedResult.fromSearchResult())
                            )
                        }
                    }
                }
            )

            recycler.adapter = adapter
            // The grid has 6 columns in portrait and 12 in landscape, so span sizes below give
            // different layouts. In portrait an album takes 3 of 6 columns (two per row) and a
            // group 2 of 6 (three per row), while sets, NPCs and users take the full row. In
            // landscape those full-row items take only half of the 12 columns.
            recycler.layoutManager = GridLayoutManager(recycler.context, if (isLandscape()) 12 else 6).apply {
                spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the view model list rather than the adapter, so the two must hold
                        // the same items; a position outside that list falls to the full-row
                        // default.
                        val item = searchViewModel.items.value?.getOrNull(position)
                        return when (item) {
                            is SearchResult.AlbumSearchUiModel -> 3
                            is SearchResult.GroupSearchUiModel -> 2
                            is SearchResult.SetSearchUiModel,
                            is SearchResult.NpcSearchUiModel,
                            is SearchResult.UserSearchUiModel -> 6
                            else -> this@apply.spanCount
                        }
                    }
                })
            }

            // Does nothing when no view currently has focus.
            val dismissKeyboard: () -> Unit = {
                requireActivity().currentFocus?.hideKeyboard()
            }

            recycler.setOnTapListener(dismissKeyboard)
            recycler.attachFlingListener(soundService)

            searchInput.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        // Text changes made while the box is unfocused do not start a search or
                        // change the focus flag.
                        if (searchInput.hasFocus()) {
                            val query = s.toString()
                            searchViewModel.searchFocus.value = query.isNotEmpty()

                            // Each keystroke restarts the 500 ms wait, so only the text present
                            // after typing pauses is searched.
                            debounce.doDebounced(DELAY_TYPING_MS) {
                                // The fragment may have been detached during the delay.
                                if (isAdded) {
                                    // Queries made only of whitespace are not searched
                                    if (!query.isBlank() || query.isEmpty()) {
                                        searchViewModel.search(query)
                                    }
                                }
                            }
                        }
                    }
                }
            })

            searchInput.setOnFocusChangeListener ({ _, hasFocus ->
                updateSearchInputLayout(searchBinding = this, hasFocus = hasFocus)
            })

            searchInput.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Uses the view model text instead of the edit box and skips the debounce, so
                    // Enter searches at once.
                    val query = searchViewModel.searchText.value.orEmpty()

                    searchViewModel.search(query)
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

            clearButton.setOnClickListener {
                // Clearing runs through the text watcher, so it only triggers a search when the
                // box has focus.
                searchInput.text.clear()
            }

            cancelButton.setOnClickListener {
                // Dropping focus shrinks the box back to wrap-content only if no text remains,
                // through updateSearchInputLayout.
                searchInput.clearFocus()
            }

            errorView.setOnRetryClickListener {
                searchViewModel.search(text = searchViewModel.searchText.value.orEmpty())
            }

            with(searchViewModel) {
                items.observe(viewLifecycleOwner, Observer {
                    // The scroll runs in the commit callback so it acts on the newly applied list
                    // rather than the old one.
                    adapter.submitList(it) {
                        recycler.scrollToPage()
                    }
                })
                events.observe(viewLifecycleOwner, FunctionObserver {
                    it?.getContentIfNotHandled()?.let { event ->
                        when (event) {
                            is SearchViewModel.Event.ShowResults -> {
                                // Any other event type is ignored by this screen.
                                recycler.scrollToPosition(ZERO_INDEX)
                            }
                            else -> Unit
                        }
                    }
                })

                // The result state lives in the activity, so a result submitted elsewhere also
                // makes this list scroll back.
                searchStateViewModel.result.observe(viewLifecycleOwner, FunctionObserver {
                    it?.getContentIfNotHandled()?.let {
                        recycler.scrollToPage()
                    }
                })
            }

            // Each resume logs the screen view and brings the input width back in line with its
            // current focus.
            LifecycleEventDispatcher(viewLifecycleOwner, onResume = {
                legoTracking.messageHandler.trackScreen("searchscreen:open")
                updateSearchInputLayout(searchBinding = binding, hasFocus = binding.searchInput.isFocused)
            })

            if (!isLandscape()) {
                // Cloning copies the layout's current constraints, so only the list's maximum
                // width changes when the set is applied again.
                with(ConstraintSet()) {
                    val constraintLayout = contentLayout
                    clone(constraintLayout)

                    val maxWidth = resources.getDimension(R.dimen.large_screen_portrait_item_max_width).toInt()

                    // Limits the width of the result list
                    getConstraint(R.id.recycler).layout.widthMax = maxWidth

                    applyTo(constraintLayout)
                }
            }
        }
    }

    fun updateSearchInputLayout(searchBinding: FragmentSearchBinding, hasFocus: Boolean) {
        with(searchBinding) {
            // Cloned from the live layout so that every other constraint stays as it is.
            val constraintSet = ConstraintSet().apply { clone(searchLayout) }

            val text = searchViewModel.searchText.value.orEmpty()

            // A width of 0 means match constraint, so the box stretches between its constraints
            // while focused or holding text and otherwise shrinks to fit its content.
            constraintSet.getConstraint(R.id.search_input).layout.mWidth = if (hasFocus || text.isNotEmpty()) {
                // match_constraint
                0
            } else {
                ConstraintSet.WRAP_CONTENT
            }

            AutoTransition().run {
                interpolator = AnticipateOvershootInterpolator()
                duration = 250

                // Must be called before applyTo so the width change is animated over 250 ms and
                // not snapped.
                TransitionManager.beginDelayedTransition(searchLayout, this)
            }

            constraintSet.applyTo(searchLayout)
        }
    }

    companion object {
        /**
         * Used as the first adapter position when new results are shown.
         */
        private const val ZERO_INDEX = 0

        /**
         * Pause after the last keystroke before a typed query is searched.
         */
        private const val DELAY_TYPING_MS = 500L
    }
}

/**
 * Jumps up to the third page first when the list is scrolled further down, then scrolls smoothly
 * to the top (as NotificationCenterFragment does).
 */
private fun RecyclerView.scrollToPage() = scrollToPage(3, this)
