/*
 * Shows three font-weight options and keeps exactly one of them marked selected. The constructor
 * gives each option its own typeface. setDefaultFontItem maps a font resource to a weight to
 * preselect an option. setOnItemsClickListener gives each option a FontOptionClickListener, which
 * reports the weight and then moves the selection. Both paths end in setSelectedStates.
 */
package com.alnolin.common.legolife.feature.upload.decorate.text.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.core.shared.FontDecorationItemContainerBinding
import app.main.core.shared.feature.upload.decorate.text.font.FontWeight
import com.alnolin.common.legolife.R

class FontDecorationItemContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding =
        FontDecorationItemContainerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.thin.setFontType(R.font.cera_pro_light)
        binding.medium.setFontType(R.font.cera_pro_medium)
        binding.bold.setFontType(R.font.cera_pro_bold)
    }

    /**
     * Each button's selected flag is true only when its weight matches, so passing one weight also
     * clears the other two.
     */
    private fun setSelectedStates(fontWeight: FontWeight) {
        binding.thin.isSelected = fontWeight == FontWeight.THIN
        binding.medium.isSelected = fontWeight == FontWeight.MEDIUM
        binding.bold.isSelected = fontWeight == FontWeight.BOLD
    }

    fun setDefaultFontItem(fontRes: Int?) {
        // Any resource other than the three known fonts, null included, falls back to MEDIUM. For
        // example, null selects the middle option.
        val selectedFontWeight: FontWeight = when (fontRes) {
            R.font.cera_pro_light -> FontWeight.THIN
            R.font.cera_pro_medium -> FontWeight.MEDIUM
            R.font.cera_pro_bold -> FontWeight.BOLD
            else -> FontWeight.MEDIUM
        }

        setSelectedStates(selectedFontWeight)
    }

    fun setOnItemsClickListener(listener: (FontWeight) -> Unit) {
        // Indices 0, 1 and 2 must match the order in FontOptionClickListener.onClick, which maps
        // them back to THIN, MEDIUM and BOLD.
        binding.thin.setOnClickListener(FontOptionClickListener(0, this, listener))
        binding.medium.setOnClickListener(FontOptionClickListener(1, this, listener))
        binding.bold.setOnClickListener(FontOptionClickListener(2, this, listener))
    }

    class FontOptionClickListener(
        private val index: Int,
        private val container: FontDecorationItemContainer,
        private val listener: (FontWeight) -> Unit
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val fontWeight = when (index) {
                0 -> FontWeight.THIN
                1 -> FontWeight.MEDIUM
                2 -> FontWeight.BOLD
                else -> null
            }
            // The callback runs before the selection highlight moves to the clicked option.
            listener(fontWeight!!)
            container.setSelectedStates(fontWeight)
        }

    }
}
