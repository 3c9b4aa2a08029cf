/*
 * Keeps the category strip in step with the keys grid. On each view-tree scroll, it takes the key
 * at the top of the grid and finds the category that key belongs to. It then highlights that
 * category in the fragment's category adapter. The selection itself lives in the adapter's
 * selectedIndex and previousIndex. lastCategoryId here skips repeat work while scrolling stays
 * inside one category, and the suggestion list is then scrolled to the newly selected category.
 */
package keyboard

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import app.databinding.KeyboardInputBinding
import java.util.UUID
import order.holders.CategoryViewHolder

class KeyboardScrollListener(
    private val binding: KeyboardInputBinding,
    private val fragment: KeyboardFragment,
) : ViewTreeObserver.OnScrollChangedListener {
    /**
     * Category of the last top key that caused a selection change; null until the first change, so
     * the first category seen passes the check below.
     */
    private var lastCategoryId: UUID? = null
    override fun onScrollChanged() {
        // Returns quietly when the layout manager is not a GridLayoutManager, including when it is
        // null.
        val layoutManager = fragment.gridLayoutManager as? GridLayoutManager ?: return
        // Runs only while the keyboard is shown and at least one item is fully visible;
        // NO_POSITION covers an empty or not yet laid out grid.
        if (fragment.isKeyboardVisible() && layoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
            // The first partly visible item is used, so a key row that is half scrolled out still
            // decides the category.
            val child = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
            if (child != null) {
                // Only key holders carry a picker; when any other cell is at the top, the
                // selection is left unchanged.
                if (binding.keysList.findContainingViewHolder(child) is CategoryViewHolder) {
                    val state = binding.keysList.findContainingViewHolder(child) as CategoryViewHolder
                    state.picker.categoryId.let { categoryId ->
                        if (categoryId != lastCategoryId) {
                            // Linear search over the category adapter that yields -1 when no
                            // category has the id. For example, categories [A, B, C] and a key
                            // from B give 1.
                            val selectedCategoryPosition =
                                (0 until fragment.categoryAdapter.itemCount).firstOrNull {
                                    fragment.categoryAdapter.getItem(
                                        it,
                                    ).id == categoryId
                                }
                                    ?: -1 // get category position by id
                            if (selectedCategoryPosition > -1) {
                                fragment.categoryAdapter.apply {
                                    if (selectedIndex != selectedCategoryPosition) { // if category pos != current selected category pos
                                        // Tracking runs only on an actual switch, not on every
                                        // scroll frame.
                                        KeyboardFragment.trackKeyboardCategory(fragment, categoryId)
                                        // toggle category
                                        previousIndex = selectedIndex // prev = current selected position
                                        selectedIndex = selectedCategoryPosition // current selected pos = new category position
                                        // Both the old and new rows are rebound so the highlight
                                        // moves; with selection going from 0 to 2, rows 0 and 2
                                        // are refreshed and the null payload asks for a full
                                        // rebind.
                                        notifyItemRangeChanged(previousIndex, 1, null)
                                        notifyItemRangeChanged(
                                            selectedIndex,
                                            1,
                                            null,
                                        )
                                        // scroll visible categories to show selected category
                                        binding.suggestionList.smoothScrollToPosition(selectedCategoryPosition)
                                        // Stored only after a real switch, so an id that matches
                                        // no category, or one already selected, is checked again
                                        // on the next scroll.
                                        lastCategoryId = categoryId
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
