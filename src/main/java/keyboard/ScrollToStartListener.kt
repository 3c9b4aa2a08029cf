/*
 * One-shot scroll listener. Once the keys list comes to rest, it scrolls the list sideways by the
 * view width minus the first visible child's width and the key margin, then unregisters itself.
 */
package keyboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import app.databinding.KeyboardInputBinding

class ScrollToStartListener(
    private val view: View,
    private val binding: KeyboardInputBinding,
    private val fragment: KeyboardFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // For example, a 1080 px view, a 200 px first child and a 16 px margin give dx = 1080
            // - 216 = 864.
            binding.keysList.smoothScrollBy(
                view.width - (binding.keysList.getChildAt(0).width + fragment.resources.getDimensionPixelSize(R.dimen.keyboard_key_margin)),
                0,
            )
            // Removing itself here makes the adjustment run once per registration.
            binding.keysList.removeOnScrollListener(this)
        }
    }
}
