/*
 * Calls animateBarsIn when the user starts dragging the list while the keyboard is hidden.
 * Settling, idle, and any scrolling while the keyboard is visible do nothing.
 */
package keyboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyboardInputBinding
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment

internal class ScrollStateListener(
    private val binding: KeyboardInputBinding,
    private val keyboardFragment: KeyboardFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (keyboardFragment.keyboardHidden && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            keyboardFragment.animateBarsIn(binding)
        }
    }
}
