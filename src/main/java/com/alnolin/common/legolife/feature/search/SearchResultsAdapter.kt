/*
 * Shows a mixed search list of query header, titles, dividers, see-more buttons and result rows in
 * a RecyclerView. Each SearchItem subtype maps to a layout id in getItemViewType. That id picks
 * the binding to inflate in onCreateViewHolder, and onBindViewHolder casts the binding back to the
 * same class and fills it, so all three mappings must stay in step. Every holder gets the
 * adapter's image loader, both callbacks and a LastItemCheck over this adapter. The attached
 * RecyclerView is kept so divider rows can be sized to it, and list updates are diffed with
 * DIFF_CALLBACK.
 */
package com.alnolin.common.legolife.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchHolderClickListener
import app.search2.SearchRowClickListener
import com.alnolin.common.legolife.R
import app.databinding.SearchResultBinding6 as SearchAlbumItemBinding
import app.databinding.SearchResultBinding8 as SearchGroupItemBinding
import app.databinding.SearchItemBinding as SearchResultsQueryItemBinding
import app.databinding.ToggleContainerBinding as SearchSectionDividerBinding
import app.databinding.ButtonViewBinding as SearchSeeMoreButtonBinding
import app.databinding.SearchResultBinding as SearchSingleNpcItemBinding
import app.databinding.SearchResultBinding2 as SearchSingleSetItemBinding
import app.databinding.SearchResultBinding4 as SearchSingleUserItemBinding
import app.databinding.TwoTextBinding3 as SearchTitleItemBinding
import app.imageloading.ImageLoader
import app.search.SearchType

/**
 * Adapter that displays search results, titles, "see more" buttons and section dividers.
 */
class SearchResultsAdapter(
    private val imageLoader: ImageLoader,
    private val onSeeMoreClickListener: (SearchType) -> Unit,
    private val onItemClickedListener: (SearchItem.SearchResult) -> Unit
) : ListAdapter<SearchItem, SearchResultsAdapter.SearchViewHolder>(DIFF_CALLBACK) {

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can switch on the same ids.
     * With no else branch, this when must name every SearchItem subtype, so a new subtype won't
     * compile until it gets a layout here and a case in the other two methods.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is SearchItem.ResultsFor -> R.layout.item_search_results_query
            is SearchItem.SearchResult.AlbumSearchUiModel -> R.layout.item_search_album
            is SearchItem.SearchResult.GroupSearchUiModel -> R.layout.item_search_group
            is SearchItem.SearchResult.NpcSearchUiModel -> R.layout.item_search_single_npc
            is SearchItem.SearchResult.SetSearchUiModel -> R.layout.item_search_single_set
            is SearchItem.SearchResult.UserSearchUiModel -> R.layout.item_search_single_user
            is SearchItem.SeeMoreButton -> R.layout.item_search_see_more_button
            is SearchItem.Title -> R.layout.item_search_title
            is SearchItem.Divider -> R.layout.item_search_section_divider
        }
    }

    /**
     * Set on attach and read only by divider rows; while it is null, dividers keep their inflated
     * position and width.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Each branch casts the holder's binding to the class that onCreateViewHolder inflated for
     * that item's view type; a mismatch between the two methods surfaces here as a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = getItem(position)
        // Copied into a local val so the null check below smart-casts it.
        val recyclerView = this.recyclerView
        // Same instance as the adapter's imageLoader, since onCreateViewHolder hands that field to
        // every holder.
        val imageLoader = holder.imageLoader
        with(holder.binding) {
            when (item) {
                is SearchItem.SearchResult.AlbumSearchUiModel -> {
                    this as SearchAlbumItemBinding
                    setSearchItem(item)
                    setDetails(imageLoader)
                    root.setOnClickListener(
                        SearchHolderClickListener(item, holder)
                    )
                }

                is SearchItem.SearchResult.GroupSearchUiModel -> {
                    this as SearchGroupItemBinding
                    setResultModel(item)
                    setDataModel(imageLoader)
                    root.setOnClickListener(
                        SearchRowClickListener(
                            holder,
                            item,
                            0
                        )
                    )
                }

                is SearchItem.SearchResult.SetSearchUiModel -> {
                    this as SearchSingleSetItemBinding
                    setItem(item)
                    setViewModel(imageLoader)
                    root.setOnClickListener(
                        SearchHolderClickListener(holder, item, 1)
                    )
                }
                is SearchItem.SearchResult.NpcSearchUiModel -> {
                    this as SearchSingleNpcItemBinding
                    setSearchResult(item)
                    setItem(imageLoader)
                    root.setOnClickListener(
                        SearchRowClickListener(holder, item, 1)
                    )
                }
                is SearchItem.SearchResult.UserSearchUiModel -> {
                    this as SearchSingleUserItemBinding
                    setSearchItem(item)
                    setViewModel(imageLoader)
                    root.setOnClickListener(
                        SearchHolderClickListener(holder, item, 2)
                    )
                }
                is SearchItem.SeeMoreButton -> {
                    // Only the inner button takes clicks here, whereas result rows make their
                    // whole root clickable.
                    this as SearchSeeMoreButtonBinding
                    button.setOnClickListener(
                        SearchRowClickListener(
                            holder,
                            item,
                            2
                        )
                    )
                }

                is SearchItem.Title -> (this as SearchTitleItemBinding)
                    .setViewModel(item)
                is SearchItem.Divider -> {
                    this as SearchSectionDividerBinding
                    // The toggle state is false only when this divider is the final row: with 5
                    // items and the divider at position 4, isLastItem compares 4 with 5 - 1 and
                    // returns true. It reads the holder's bindingAdapterPosition rather than the
                    // position argument.
                    setToggleState(!holder.isLastItem(holder.bindingAdapterPosition))
                    recyclerView?.let {
                        // Shifting by minus the list's start padding and matching the list's width
                        // makes the divider run edge to edge: with paddingStart 16 px and width
                        // 1080 px, translationX becomes -16 and the line spans all 1080 px.
                        val inset = -recyclerView.paddingStart.toFloat()
                        toggleDivider.translationX = inset
                        toggleDivider.layoutParams.width = recyclerView.width
                    }
                }

                is SearchItem.ResultsFor -> {
                    this as SearchResultsQueryItemBinding
                    setItem(item)
                }
            }
        }
    }

    /**
     * viewType is the layout id from getItemViewType. Bindings inflate with attachToParent false
     * because RecyclerView adds item views itself, and an unlisted id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = when (viewType) {
            R.layout.item_search_group -> SearchGroupItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_album -> SearchAlbumItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_single_set -> SearchSingleSetItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_single_npc -> SearchSingleNpcItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_single_user -> SearchSingleUserItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_see_more_button -> SearchSeeMoreButtonBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_title -> SearchTitleItemBinding.inflate(layoutInflater, parent, false)
            R.layout.item_search_section_divider -> SearchSectionDividerBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_search_results_query -> SearchResultsQueryItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> throw IllegalArgumentException(
                "${layoutInflater.javaClass.simpleName} cannot handle this type. Check getItemViewType() for available types."
            )
        }
        // LastItemCheck holds this adapter, so each holder's isLastItem reads the item count when
        // it is called, not the count at creation.
        return SearchViewHolder(binding, imageLoader,onSeeMoreClickListener, onItemClickedListener,LastItemCheck(this))
    }


    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
                // Any two SearchResult items are matched by id alone, whatever their subtype.
                // Every other item is matched by class, so two Divider rows count as the same
                // item, and only areContentsTheSame decides whether to rebind.
                return if (oldItem is SearchItem.SearchResult && newItem is SearchItem.SearchResult)
                    oldItem.id == newItem.id
                else
                    oldItem::class == newItem::class
            }

            // Compares with ==, so whether a row is rebound depends on how the SearchItem types
            // define equals.
            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) =
                oldItem == newItem
        }
    }

    /**
     * The binding is kept as the ViewDataBinding base type, which is why onBindViewHolder casts
     * it; isLastItem takes an adapter position and is the LastItemCheck built in
     * onCreateViewHolder.
     */
    class SearchViewHolder(
        val binding: ViewDataBinding,
        val imageLoader: ImageLoader,
        val onSeeMoreClickListener: (searchType: SearchType) -> Unit,
        val onItemClickedListener: (searchItem: SearchItem.SearchResult) -> Unit,
        val isLastItem: (index: Int) -> Boolean
    ) : RecyclerView.ViewHolder(binding.root)
}
