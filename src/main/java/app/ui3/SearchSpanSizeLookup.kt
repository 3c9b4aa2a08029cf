/*
 * Sizes grid cells by the type of the result at each position, reading the fragment's current item
 * list. Albums take 3 spans, groups 2, and sets, NPCs and users 6. Anything else, or a missing
 * position, takes a full row.
 */
package app.ui3

import androidx.recyclerview.widget.GridLayoutManager
import com.alnolin.common.legolife.feature.search.SearchItem

class SearchSpanSizeLookup(private val fragment: SearchDetailFragment, private val layoutManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.searchViewModel.items.value?.getOrNull(position)) {
            is SearchItem.SearchResult.AlbumSearchUiModel -> 3
            is SearchItem.SearchResult.GroupSearchUiModel -> 2
            is SearchItem.SearchResult.SetSearchUiModel -> 6
            is SearchItem.SearchResult.NpcSearchUiModel -> 6
            is SearchItem.SearchResult.UserSearchUiModel -> 6
            else -> layoutManager.spanCount
        }
    }
}
