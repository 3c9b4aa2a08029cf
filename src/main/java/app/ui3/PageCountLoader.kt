/*
 * Deferred callback that fetches more items through the fragment's view model, only while the
 * fragment is still added.
 */
package app.ui3

import app.search.SearchType

class PageCountLoader(private val fragment: SearchDetailFragment, val pageCountGetter: (SearchType) -> Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) {
            fragment.searchViewModel.fetchMoreItems(getPageCount = pageCountGetter)
        }
    }
}
