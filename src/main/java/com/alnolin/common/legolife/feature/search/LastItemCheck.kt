/*
 * Tells whether an index equals the adapter's current last position.
 */
package com.alnolin.common.legolife.feature.search

class LastItemCheck (private val adapter: SearchResultsAdapter) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return index == adapter.itemCount - 1
    }
}
