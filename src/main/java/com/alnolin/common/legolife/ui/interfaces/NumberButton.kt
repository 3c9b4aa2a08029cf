/*
 * Compound view inflated from tagging_button that shows a count in its label, hiding the label
 * whenever the count is zero or negative.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SpacerLabelBinding as TaggingButtonBinding
import com.alnolin.common.legolife.R

class NumberButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: TaggingButtonBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.tagging_button, this, true)

        // Skipped in the layout editor; at runtime the label starts visible at "0" until setNumber
        // is called.
        if (!isInEditMode) {
            binding.labelText.text = "0"
        }
    }

    fun setNumber(number: Int) {
        val binding = binding
        val label = binding.labelText
        label.text = number.toString()
        // INVISIBLE keeps the label's space, so the layout does not shift when the count drops to
        // zero.
        label.visibility = if (number > 0) View.VISIBLE else View.INVISIBLE
    }
}
