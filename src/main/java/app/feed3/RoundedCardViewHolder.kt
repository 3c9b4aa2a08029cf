/*
 * Holder for an image-only card. Its root gets a white, elevated MaterialShapeDrawable background
 * whose outline comes from createCardShape.
 */
package app.feed3

import android.content.res.ColorStateList
import app.databinding.ImageOnlyBinding2
import infobanner2.createCardShape
import app.ui.getColorCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R

class RoundedCardViewHolder(
    val binding: ImageOnlyBinding2,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
) : BaseViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs once when the holder is created, not per item, so every item this holder displays keeps
     * the same background drawable.
     */
    init {
        val view = binding.root

        val background = MaterialShapeDrawable()
        background.setElevation(view.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
        background.setFillColor(ColorStateList.valueOf(view.context.getColorCompat(R.color.white)))
        background.setShapeAppearanceModel(createCardShape(view.resources, null))
        view.background = background
    }

}
