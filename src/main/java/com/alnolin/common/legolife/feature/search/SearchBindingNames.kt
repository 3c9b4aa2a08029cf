package com.alnolin.common.legolife.feature.search

import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding2
import com.alnolin.common.legolife.R

/**
 * fragment_search's views and variable under the names SearchFragment uses.
 */
val SearchBinding2.recycler: RecyclerView get() = resultsList

var SearchBinding2.searchState: SearchViewModel?
    get() = viewModel
    set(value) = setSearchState(value)

/**
 * The search bar's cancel button, which the binding does not hold.
 */
val SearchBinding2.cancelButton: TextView get() = ViewCompat.requireViewById(root, R.id.search_cancel)
