/*
 * Builds an indicator label inside a ConstraintLayout. The inflated root gets an elevated white
 * background and the title text gets a coloured background, both cut to the same shape model.
 * Attributes read once in init set the frame padding and the title colour, and one flag both moves
 * the root's right margin to the left and hides the bottom corner. Afterwards, the setters replace
 * the title text, or the title background with a newly built drawable.
 */
package com.alnolin.common.legolife.feature.feed.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.MaterialShapeDrawable

import com.alnolin.common.legolife.R

import app.databinding.ItemTitleBinding
import app.ui.getColorCompat
import app.extensions.layoutInflater
import ui.decor.EditorialIndicatorShape
import app.ui.binding.setVisibleOrGone

@SuppressLint("Recycle")
internal class AlternateTypeIndicatorView constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent true, so the item layout becomes this view's child; public, so
     * callers can reach its views directly.
     */
    val binding: ItemTitleBinding = ItemTitleBinding.inflate(
            layoutInflater,
            this@AlternateTypeIndicatorView,
            true
    )

    init {
        val shapeModel = EditorialIndicatorShape.createEditorialIndicatorShape(resources)

        // The typed array stays open until recycle() at the end of this block, so every attribute
        // read must happen inside it.
        context.obtainStyledAttributes(attrs, R.styleable.AlternateTypeIndicatorView).run {

            MaterialShapeDrawable().run {
                setElevation(binding.rootLayout.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
                fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.white))
                setShapeAppearanceModel(shapeModel)
                binding.rootLayout.background = this
            }

            // Index 2 holds a dimension resource id; its pixel size becomes equal padding on all
            // four sides, defaulting to editorial_indicator_frame_padding.
            binding.rootLayout.resources.getDimensionPixelSize(getResourceId(2, R.dimen.editorial_indicator_frame_padding)).run {
                binding.rootLayout.setPadding(this, this, this, this)
            }

            // The right margin is folded into the left, e.g. left 8 and right 4 become left 12 and
            // right 0. The total width stays the same, and reassigning layoutParams makes the
            // change apply.
            if (getBoolean(0, false)) {
                (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin += rightMargin
                    rightMargin = 0
                }.let {
                    binding.rootLayout.layoutParams = it
                }
            }

            MaterialShapeDrawable().run {
                // Index 1 is read as a colour resource id, so a literal colour in XML falls back
                // to default_content_primary.
                fillColor = ColorStateList.valueOf(context.getColorCompat(getResourceId(1, R.color.default_content_primary)))
                setShapeAppearanceModel(shapeModel)
                binding.titleText.background = this
            }
            // The same index-0 flag that shifted the margins hides the bottom corner.
            setVisibleOrGone(binding.bottomCorner, !getBoolean(0, false))

            recycle()
        }
    }

    fun setTypeText(text: String) {
        binding.titleText.text = text
    }

    fun setTypeBackgroundColor(color: String) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as a
        // missing '#'.
        setTypeBackgroundColor(Color.parseColor(color))
    }

    fun setTypeBackgroundColor(color: Int) {
        binding.titleText.background = MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(color)
            setShapeAppearanceModel(EditorialIndicatorShape.createEditorialIndicatorShape(resources))
        }
    }
}
