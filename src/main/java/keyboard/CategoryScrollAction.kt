/*
 * Scrolls the keys list to a chosen category's first key while keeping the scroll from feeding
 * back into category tracking. It logs the choice, locks scrolling in the view model, and detaches
 * scrollListener. It then scrolls according to the direction of the selection change. After 500 ms
 * it unlocks and reattaches the listener.
 */
package keyboard

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyboardInputBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import java.util.UUID

internal class CategoryScrollAction(
    private val keyboardFragment: KeyboardFragment,
    private val binding: KeyboardInputBinding,
    private val scrollListener: KeyboardScrollListener
) : (UUID) -> Unit {
    override fun invoke(categoryId: UUID) {
        KeyboardFragment.trackKeyboardCategory(keyboardFragment, categoryId)
        keyboardFragment.keyboardViewModel.setScrollLocked(true)
        // Detached so the movement started below does not reach scrollListener; the delayed block
        // at the end restores it.
        binding.keysList.viewTreeObserver.removeOnScrollChangedListener(
            scrollListener
        )
        // A category missing from categoryPositions becomes NO_POSITION (-1), which the check
        // below skips, leaving only the delayed re-enable to run.
        val position = keyboardFragment.keysAdapter.categoryPositions[categoryId] ?: RecyclerView.NO_POSITION
        val layoutManager = keyboardFragment.gridLayoutManager as? GridLayoutManager
        if (layoutManager != null && position >= 0) {
            // When the selection moved to a later category, the target key should end at the
            // list's start edge; otherwise a plain smoothScrollToPosition is used.
            if (keyboardFragment.categoryAdapter.previousIndex < keyboardFragment.categoryAdapter.selectedIndex) {
                val decorView = keyboardFragment.requireActivity().window.decorView
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                // The target counts as on screen when it comes before the last completely visible
                // item and has a laid-out view.
                if (position < last && keyboardFragment.gridLayoutManager.findViewByPosition(position) != null) {
                    val view = keyboardFragment.gridLayoutManager.findViewByPosition(position)
                    // The shift leaves the view one key margin from the start. Example: view at x
                    // = 340 with an 8 px margin gives a 332 px scroll.
                    val offset = view!!.x.toInt() - keyboardFragment.resources.getDimensionPixelSize(R.dimen.keyboard_key_margin)
                    binding.keysList.smoothScrollBy(offset, 0)
                } else {
                    // An off-screen target is first scrolled into view, and ScrollToStartListener
                    // is attached for the rest of the move.
                    binding.keysList.addOnScrollListener(ScrollToStartListener(decorView, binding, keyboardFragment))
                    binding.keysList.smoothScrollToPosition(position)
                }
            } else {
                binding.keysList.smoothScrollToPosition(position)
            }
        }
        // This is scheduled even when no scroll started. Removing the listener before adding it
        // keeps a single registration if it was already attached.
        binding.keysList.postDelayed(
            {
                keyboardFragment.keyboardViewModel.setScrollLocked(false)
                binding.keysList.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                binding.keysList.viewTreeObserver.addOnScrollChangedListener(
                    scrollListener
                )
            },
            SCROLL_DELAY_TIME_MS
        )
    }

    companion object {
        /**
         * The time allowed for the smooth scroll before scroll syncing resumes.
         */
        private const val SCROLL_DELAY_TIME_MS = 500L
    }
}
