/*
 * Hosts a search results grid: it builds its view model from fragment arguments, binds the list,
 * and routes a tapped result either to the activity-scoped SearchViewModel or to an item screen. A
 * change to the query input is debounced by 500 ms before a PageCountLoader triggers a fetch.
 * Scrolling to the end calls loadMore, and the error view's retry resets the state to Loading and
 * fetches again. When the view model requires a non-empty query, the search field widens on focus
 * or text and narrows otherwise, with an animated constraint change. View events show snackbars,
 * and every resume logs a screen name chosen from the search type.
 */
package app.ui3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.search.SearchType
import app.search2.DefaultItemLambda
import app.search2.SearchViewModel
import app.sound.SoundEffectPlayer
import app.imageloading.ImageLoader
import app.snackbar.SnackbarConfig
import app.snackbar.SnackbarPresenter
import app.ui.addLoadMoreListener
import app.ui.hideKeyboard
import app.ui.isLandscape
import app.ui.openItemFragment
import app.ui3.SearchDetailViewModel.LoadState
import app.ui3.SearchDetailViewModel.ViewEvent
import analytics.AnalyticsTracker
import app.databinding.ErrorListBinding
import app.detail.adapter.FeedContent
import app.detail.adapter.fromSearchResult
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.search.SearchItem
import com.alnolin.common.legolife.feature.search.SearchResultsAdapter
import com.alnolin.common.legolife.feature.search.SearchTarget
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.common.legolife.feature.search.SearchActivity
import com.alnolin.common.legolife.ui.util.behavior.DebounceJob
import feed.ui.attachFlingListener
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class SearchDetailFragment : BaseHiltFragment() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<ViewModelDependencies>

    @Inject
    lateinit var soundService: SoundEffectPlayer
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var legoTracking: AnalyticsTracker

    /**
     * The factory runs on first access, so requireArguments throws unless arguments were set, as
     * newInstance does. The search type is stored as an ordinal and mapped back through
     * SearchType.values(). A missing query becomes an empty string, and a missing external flag
     * becomes false.
     */
    val searchViewModel: SearchDetailViewModel by viewModels {
        val arguments = requireArguments()
        val parentModelDependencies = viewModelFactoryProvider.get()
        ViewModelDependencies.Factory(
            arguments.getString(QUERY_ARGUMENT, ""),
            arguments.getBoolean(IS_EXTERNAL_SEARCH_ARGUMENT),
            SearchType.values()[arguments.getInt(SEARCH_TYPE_ARGUMENT)],
            parentModelDependencies.tokenStore,
            parentModelDependencies.profileStore,
            parentModelDependencies.dispatcher,
            parentModelDependencies.analytics
        )
    }

    /**
     * Scoped to the host activity, so submitted results reach whatever observes this model there.
     */
    val actionViewModel: SearchViewModel by activityViewModels()


    /**
     * Created with the fragment's lifecycle rather than the view's, so the same instance outlives
     * view recreation.
     */
    private val debounceJob = DebounceJob(lifecycle)

    // Number of pages requested per load for the given search type
    fun getPageCount(searchType: SearchType) =
        if (isLandscape && searchType == SearchType.values()[1]) 2 else 1

    /**
     * Everything here is wired to viewLifecycleOwner, so the observers and the binding end with
     * the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // bind returns null when the view is not a data-binding layout, so the non-null assertion
        // fails fast on a wrong layout.
        val binding = DataBindingUtil.bind<ErrorListBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(searchViewModel)
        }
        val rv = binding.listView

        // The click handler branches on the result subtype, and any other item type is ignored.
        // Album and group ids are parsed with UUID.fromString, so a malformed id throws
        // IllegalArgumentException.
        val adapter = SearchResultsAdapter(
                imageLoader, DefaultItemLambda
        ) { item ->

            if (item is SearchItem.SearchResult.AlbumSearchUiModel) {
                // Inside SearchActivity an album is submitted as a search result; in any other
                // host the album screen is opened directly.
                if (activity is SearchActivity) {
                    actionViewModel.submitResult(SearchTarget.AlbumTarget(UUID.fromString(item.id)))
                } else {
                    openItemFragment(this, UUID.fromString(item.id), "Album")
                }
            } else if (item is SearchItem.SearchResult.GroupSearchUiModel) {
                actionViewModel.submitResult(SearchTarget.TagTarget(UUID.fromString(item.id)))
            } else if (item is SearchItem.SearchResult.SetSearchUiModel) {
                actionViewModel.submitResult(
                    SearchTarget.SetTarget(
                        item.setNumber,
                        item.title
                    )
                )
            } else if (item is SearchItem.SearchResult.NpcSearchUiModel) {
                // NPC results are converted inline from legoId, title and avatar, while user
                // results go through the fromSearchResult mapper.
                val userContent = item.run { FeedContent.UserContent(legoId, title, avatar) }
                actionViewModel.submitResult(SearchTarget.NpcTarget(userContent))
            } else if (item is SearchItem.SearchResult.UserSearchUiModel) {
                val userContent = item.fromSearchResult()
                actionViewModel.submitResult(SearchTarget.UserTarget(userContent))
            }
        }

        rv.adapter = adapter
        // SearchSpanSizeLookup returns fixed span sizes. In portrait an album (3) therefore takes
        // half a row and a group (2) a third, while in landscape they take a quarter and a sixth.
        val spanCount = if (isLandscape) 12 else 6
        rv.layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = SearchSpanSizeLookup(this@SearchDetailFragment, this)
        }

        // Scroll paging goes through loadMore. Retry and query changes call fetchMoreItems with a
        // page count directly.
        rv.addLoadMoreListener {
            searchViewModel.loadMore()
        }
        rv.attachFlingListener(soundService)

        // Retry sets the state to Loading first, then refetches with the orientation-aware page
        // count.
        binding.errorView.setOnRetryClickListener {
            searchViewModel.searchState.value = LoadState.Loading
            searchViewModel.fetchMoreItems(getPageCount = ::getPageCount)
        }

        // Only in this mode are the focus listener, key listener and clear button wired; otherwise
        // the field gets no such handling here.
        if (searchViewModel.requireNonEmptyQuery) {
            binding.searchInput.run {
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    updateSearchLayout(binding, hasFocus)
                }
                setOnKeyListener(EnterKeyListener(this, this@SearchDetailFragment))
            }
            binding.actionImage.setOnClickListener {
                // Clearing the text does not recompute the width itself; that happens on the next
                // focus change or resume.
                binding.searchInput.text.clear()
            }
        }

        searchViewModel.queryInput.observe(viewLifecycleOwner) {
            // Each query emission is handed to the debouncer with a new loader. Inside the
            // loader's lambda, it is the SearchType supplied by the view model, not the query
            // text.
            debounceJob.doDebounced(500L, PageCountLoader(this) { getPageCount(it) })
        }

        // SearchSpanSizeLookup reads this same LiveData value to size each cell by position.
        searchViewModel.items.observe(viewLifecycleOwner, adapter::submitList)
        // NavigateBack shows the no-connection snackbar and Refresh shows the common-error one,
        // both on the activity's root decor view. Other events are ignored.
        searchViewModel.events.consume(viewLifecycleOwner) { event ->
            if (event == ViewEvent.NavigateBack) {
                val decorView = requireActivity().window.decorView.rootView
                SnackbarPresenter.show(decorView, SnackbarConfig.NoConnectionErrorConfig)
            } else if (event == ViewEvent.Refresh) {
                val decorView = requireActivity().window.decorView.rootView
                SnackbarPresenter.show(decorView, SnackbarConfig.CommonErrorConfig)
            }
        }
        // Runs layout refresh and screen tracking on each resume of the view lifecycle, and hides
        // the keyboard on pause.
        LifecycleEventDispatcher(
            viewLifecycleOwner,
            onResume = {
                updateSearchLayout(binding, binding.searchInput.isFocused)
                val searchType = arguments?.let { SearchType.values()[it.getInt(SEARCH_TYPE_ARGUMENT)] }

                when (searchType) {
                    SearchType.ALBUM -> legoTracking.screenTracker().message("search:album:detail screen")
                    // For group and user types, requireNonEmptyQuery selects a profile screen name
                    // instead of the search detail one.
                    SearchType.GROUP -> if (searchViewModel.requireNonEmptyQuery) {
                        legoTracking.screenTracker().message("my_profile:following:join_group")
                    } else {
                        legoTracking.screenTracker().message("search:group:detail screen")
                    }
                    SearchType.PRODUCT -> legoTracking.screenTracker().message("search:set:detail screen")
                    SearchType.NPC -> legoTracking.screenTracker().message("search:character:detail screen")
                    SearchType.USER -> if (searchViewModel.requireNonEmptyQuery) {
                        legoTracking.screenTracker().message("my_profile:friends:add_friend")
                    } else {
                        legoTracking.screenTracker().message("search:people:detail screen")
                    }
                    // Reached only when arguments are absent; then nothing is tracked.
                    null -> Unit
                }
            },
            onPause = {
                binding.searchInput.run {
                    hideKeyboard()
                }
            }
        )
    }


    companion object {

        private const val QUERY_ARGUMENT = "QUERY_ARGUMENT"
        private const val SEARCH_TYPE_ARGUMENT = "SEARCH_TYPE_ARGUMENT"
        private const val IS_EXTERNAL_SEARCH_ARGUMENT = "IS_EXTERNAL_SEARCH_ARGUMENT"

        /**
         * The search is always marked as external. The type is stored by ordinal, so reordering
         * SearchType constants would remap saved arguments.
         */
        fun newInstance(searchType: SearchType, query: String): SearchDetailFragment {
            val fragment = SearchDetailFragment()
            val arguments = Bundle().apply {
                putString(QUERY_ARGUMENT, query)
                putInt(SEARCH_TYPE_ARGUMENT, searchType.ordinal)
                putBoolean(IS_EXTERNAL_SEARCH_ARGUMENT, true)
            }
            fragment.arguments = arguments
            return fragment
        }

        const val INITIAL_INDEX = 0

        /**
         * The root view must be a ConstraintLayout or the cast throws. The input stretches to its
         * constraints while it has focus or text and wraps its content otherwise; for example, an
         * empty unfocused field wraps.
         */
        private fun updateSearchLayout(binding: ErrorListBinding, hasFocus: Boolean) {
            val constraintLayout = binding.root as ConstraintLayout
            val cs = ConstraintSet().apply {
                // Cloning the current layout first keeps every other constraint unchanged.
                clone(constraintLayout)
                val width = if (hasFocus || binding.searchInput.text.toString().isNotEmpty()) {
                    ConstraintSet.MATCH_CONSTRAINT
                } else {
                    ConstraintSet.WRAP_CONTENT
                }
                constrainWidth(R.id.search_input, width)
            }
            // The delayed transition must begin before applyTo so ChangeBounds can capture the old
            // bounds and animate the width change.
            TransitionManager.beginDelayedTransition(constraintLayout, ChangeBounds().apply {
                setInterpolator(AnticipateOvershootInterpolator())
                duration = 250L
            })
            cs.applyTo(constraintLayout)
        }
    }
}
