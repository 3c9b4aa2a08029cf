/*
 * Shows a number inside a shaped, elevated card. The init block styles the container with a white
 * shape drawable, equal padding and a grey image tint. Callers then set the number with setIndex
 * and the number's own background with setIndexBackgroundColor. Both backgrounds get a fresh shape
 * model from createEditorialIndicatorEdgeShape, so the frame and the number share the same edge
 * shape.
 */
package com.alnolin.common.legolife.feature.shared

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.R
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBinding as ViewIndexIndicatorBinding
import ui.decor.EditorialIndicatorEdgeShape.createEditorialIndicatorEdgeShape
import app.ui.getColorCompat
import app.extensions.layoutInflater
import com.google.android.material.shape.MaterialShapeDrawable

internal class IndexIndicatorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated with attachToRoot true, so its views are children of this
     * ConstraintLayout. This initializer runs before init, so binding is ready there.
     */
    private val binding: ViewIndexIndicatorBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_index_indicator, this, true)

    init {
        with(binding) {
            val maskShapeAppearanceModel = createEditorialIndicatorEdgeShape(resources)
            // Elevation only casts a shadow when the view has a background drawable, so the
            // shadow, the fill and the shape all come from this one drawable.
            container.background = MaterialShapeDrawable().apply {
                // elevation, fill colour, shape
                setElevation(container.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
                setFillColor(ColorStateList.valueOf(context.getColorCompat(R.color.white)))
                setShapeAppearanceModel(maskShapeAppearanceModel)
            }
            val framePadding = container.resources.getDimensionPixelSize(R.dimen.editorial_indicator_frame_padding)
            container.setPadding(framePadding, framePadding, framePadding, framePadding)
            imageView.setColorFilter(context.getColorCompat(R.color.light_grey))
        }
    }

    /**
     * The value is shown as plain decimal text, for example 3 becomes "3". Zero and negative
     * values are not checked.
     */
    fun setIndex(index: Int) {
        binding.titleText.text = index.toString()
    }

    /**
     * The color must be a string that Color.parseColor accepts, such as "#FF5722". Any other value
     * throws IllegalArgumentException. Each call replaces the title's background with a new
     * drawable.
     */
    fun setIndexBackgroundColor(color: String) =
        with(binding.titleText) {
            val maskShapeAppearanceModel = createEditorialIndicatorEdgeShape(this@IndexIndicatorView.resources)
            background = MaterialShapeDrawable().apply {
                // fill colour
                setFillColor(ColorStateList.valueOf(Color.parseColor(color)))
                setShapeAppearanceModel(maskShapeAppearanceModel)
            }
        }
}
