/*
 * Turns an inflated layout into one font option, whose label and typeface are set from outside
 * through the two setters.
 */
package com.alnolin.common.legolife.feature.upload.decorate.text.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.core.shared.FontDecorationButtonBinding
import app.util.view.applyFont

class FontDecorationButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout while it is being constructed.
     */
    private val binding =
        FontDecorationButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFontName(text: String) {
        binding.font.text = text
    }

    fun setFontType(resId: Int) {
        binding.font.applyFont(resId)
    }

}
