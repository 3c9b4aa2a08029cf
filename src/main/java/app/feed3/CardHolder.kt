/*
 * Holder whose root view gets a raised, white, card-shaped background when the holder is created.
 */
package app.feed3

import android.content.res.ColorStateList
import app.databinding.IconBinding
import app.ui.getColorCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import infobanner2.createCardShape

class CardHolder(private val binding: IconBinding, private val listener: ((UiEvent) -> Unit)?) :
    BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        // Built in init, so each holder creates the drawable once and rebinding never replaces it.
        // Elevation comes from content_elevation in pixels, and the shape comes from
        // createCardShape with no extra argument.
        binding.root.background = MaterialShapeDrawable().apply {
            elevation = binding.root.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
            fillColor = ColorStateList.valueOf(binding.root.context.getColorCompat(R.color.white))
            setShapeAppearanceModel(createCardShape(binding.root.resources, null))
        }
    }
}
