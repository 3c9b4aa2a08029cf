package com.alnolin.common.legolife.feature.search

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding2

/**
 * fragment_search's views and variable under the names SearchFragment uses.
 */
val SearchBinding2.recycler: RecyclerView get() = resultsList

var SearchBinding2.searchState: SearchViewModel?
    get() = viewModel
    set(value) = setSearchState(value)
