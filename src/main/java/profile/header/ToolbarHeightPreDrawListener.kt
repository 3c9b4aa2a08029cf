package profile.header

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar

/**
 * Sets the initial height of the toolbar to half the screen height minus the height of the
 * scroll view, capped at the maximum profile header size.
 */
class ToolbarHeightPreDrawListener(
    private val toolbar: CollapsibleToolbar,
    private val scrollView: HorizontalScrollView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Detaches itself first so the height is computed only once, on the first pre-draw.
        toolbar.viewTreeObserver.removeOnPreDrawListener(this)
        val displayMetrics = toolbar.resources.displayMetrics
        val height = displayMetrics.heightPixels
        // Example: a 2000 px screen with a 200 px scroll view gives 800 px; it turns negative when
        // the scroll view is taller than half the screen.
        val firstPageHeight = height / 2 - scrollView.measuredHeight
        val maxHeight = toolbar.resources.getDimensionPixelSize(R.dimen.max_profile_header_size)

        val firstPageHeightExceedsMaxHeight = firstPageHeight > maxHeight

        ProfileContainerFragment.PageIndexes.firstIndex = if (firstPageHeightExceedsMaxHeight) maxHeight else firstPageHeight

        toolbar.layoutParams.height = ProfileContainerFragment.PageIndexes.firstIndex
        // Returning true lets the current frame draw.
        return true
    }
}
