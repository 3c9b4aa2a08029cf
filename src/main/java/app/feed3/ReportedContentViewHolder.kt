/*
 * Gives each reported-item row a white card background with the content elevation, built once in
 * init for each holder.
 */
package app.feed3

import android.content.res.ColorStateList
import app.databinding.IconBinding
import app.ui.getColorCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import infobanner2.createCardShape

/**
 * A reported item's row (item_feed_reported). FeedAdapter binds it; taps go to uiEventListener.
 */
class ReportedContentViewHolder(
    val binding: IconBinding,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    init {
        // Replaces the root's layout background with this shape drawable; getDimensionPixelSize
        // turns the elevation dimension into whole pixels before it becomes a float.
        binding.root.background = MaterialShapeDrawable().apply {
            elevation = binding.root.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
            fillColor = ColorStateList.valueOf(binding.root.context.getColorCompat(R.color.white))
            setShapeAppearanceModel(createCardShape(binding.root.resources, null))
        }
    }
}
