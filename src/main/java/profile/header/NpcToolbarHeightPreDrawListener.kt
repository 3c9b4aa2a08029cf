/*
 * One-shot pre-draw hook that sizes an NPC profile toolbar and stores the chosen height in the
 * shared PageIndexes.secondIndex.
 */
package profile.header

import android.view.ViewTreeObserver
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar

/**
 * Sets the initial height of the toolbar to 60% of the screen height, capped at the maximum
 * NPC profile header size.
 */
class NpcToolbarHeightPreDrawListener(private val toolbar: CollapsibleToolbar) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first makes the sizing run only on the first pre-draw.
        toolbar.viewTreeObserver.removeOnPreDrawListener(this)
        val displayMetrics = toolbar.resources.displayMetrics
        val dynamicHeight = displayMetrics.heightPixels * 0.6
        val maxHeight = toolbar.resources.getDimensionPixelSize(
            R.dimen.max_npc_profile_header_size
        ).toDouble()

        val useMaxHeight = dynamicHeight > maxHeight

        // Example: a 2000 px screen gives 1200; a 1000 px cap yields 1000, a 1500 px cap keeps
        // 1200.
        ProfileContainerFragment.PageIndexes.secondIndex = if (useMaxHeight) maxHeight.toInt() else dynamicHeight.toInt()

        toolbar.layoutParams.height = ProfileContainerFragment.PageIndexes.secondIndex
        return true
    }
}
