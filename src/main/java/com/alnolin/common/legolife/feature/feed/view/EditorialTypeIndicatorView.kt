/*
 * Builds an icon indicator: an elevated white container with an icon whose background is a
 * coloured edge shape. The init block reads the frame padding, icon colour, icon image and two
 * separate flags from XML attributes, then recycles the array. One flag moves the left margin to
 * the right, and the other hides the bottom-left corner. The public setters later swap the icon or
 * rebuild its background drawable, keeping the same shape.
 */
package com.alnolin.common.legolife.feature.feed.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.MaterialShapeDrawable

import com.alnolin.common.legolife.R

import app.databinding.MediaRowBinding
import app.ui.getColorCompat
import app.extensions.layoutInflater
import ui.decor.EditorialIndicatorEdgeShape
import app.ui.binding.setVisibleOrGone

@SuppressLint("Recycle")
internal class EditorialTypeIndicatorView constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Private, so after init the icon can change only through setIcon and setIconBackgroundColor.
     */
    private val binding: MediaRowBinding = MediaRowBinding.inflate(
            layoutInflater,
            this@EditorialTypeIndicatorView,
            true
    )

    init {
        // One shape model serves both the container and the icon background, so their outlines
        // match.
        val shapeModel = EditorialIndicatorEdgeShape.createEditorialIndicatorEdgeShape(resources)

        context.obtainStyledAttributes(attrs, R.styleable.EditorialTypeIndicatorView).run {

            MaterialShapeDrawable().run {
                setElevation(binding.container.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
                fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.white))
                setShapeAppearanceModel(shapeModel)
                binding.container.background = this
            }

            // Index 2 is a dimension resource id whose pixel size pads all four sides of the
            // container equally.
            binding.container.resources.getDimensionPixelSize(getResourceId(2, R.dimen.editorial_indicator_frame_padding)).run {
                binding.container.setPadding(this, this, this, this)
            }

            // The left margin is folded into the right, e.g. left 6 and right 2 become left 0 and
            // right 8, so the horizontal space stays the same.
            if (getBoolean(4, false)) {
                (binding.container.layoutParams as ConstraintLayout.LayoutParams).apply {
                    rightMargin += leftMargin
                    leftMargin = 0
                }.let {
                    binding.container.layoutParams = it
                }
            }

            MaterialShapeDrawable().run {
                // Index 0 is read as a colour resource id; a literal colour in XML falls back to
                // default_content_primary.
                fillColor = ColorStateList.valueOf(context.getColorCompat(getResourceId(0, R.color.default_content_primary)))
                setShapeAppearanceModel(shapeModel)
                binding.iconView.background = this
            }
            // Index 1 is a drawable resource id, defaulting to the launcher icon when unset.
            binding.iconView.setImageResource(getResourceId(1, R.mipmap.ic_launcher))

            // Index 3 controls the corner on its own, independently of the margin flag at index 4.
            setVisibleOrGone(binding.bottomLeftCorner, !getBoolean(3, false))

            recycle()
        }
    }

    /**
     * Set image icon of the editorial indicator.
     */
    fun setIcon(@DrawableRes iconResId: Int) {
        binding.iconView.setImageResource(iconResId)
    }

    /**
     * Set background color of the indicator icon. Icon's shape will always be `EditorialIndicatorEdgeShape`.
     */
    fun setIconBackgroundColor(@ColorInt color: Int) {
        // A fresh drawable is built on each call, so the elevation and fill set in init do not
        // carry over.
        binding.iconView.background = MaterialShapeDrawable().apply {
            setFillColor(ColorStateList.valueOf(color))
            setShapeAppearanceModel(EditorialIndicatorEdgeShape.createEditorialIndicatorEdgeShape(resources))
        }
    }
}
