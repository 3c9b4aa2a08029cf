/*
 * Holds the text decoration screen's state as LiveData: the entered text, the selected color and
 * the font weight. The color list and text validity are derived from these sources, so they update
 * whenever the sources change.
 */
package com.alnolin.common.legolife.feature.upload.order.textdecoration

import androidx.annotation.FontRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.alnolin.common.legolife.R
import decoratedtext.DecoratedText
import livedata.ConsumableEvent

class TextDecorationViewModel(
    val whiteColor: Int,
    val colors: List<Int>
) : ViewModel() {

    data class TextDecorationUiModel(
        val color: Int,
        val isSelected: Boolean,
        val isWhite: Boolean
    )

    enum class FontWeight(@FontRes val fontRes: Int) {
        THIN(R.font.cera_pro_light),
        MEDIUM(R.font.cera_pro_regular),
        BOLD(R.font.cera_pro_bold)
    }

    val text = MutableLiveData<String>()

    /**
     * Starts with whiteColor selected; if colors lacks whiteColor, no list item shows as selected
     * until another color is chosen.
     */
    val selectedColorState = MutableLiveData<TextDecorationUiModel>(
        TextDecorationUiModel(
            color = whiteColor,
            isSelected = true,
            isWhite = true
        )
    )
    val selectedColor: LiveData<TextDecorationUiModel> = selectedColorState

    val fontWeightState = MutableLiveData(FontWeight.MEDIUM)
    val fontWeight: LiveData<FontWeight> = fontWeightState

    /**
     * Each selection change rebuilds the whole list, and duplicate values in colors are all marked
     * selected together.
     */
    val colorItems: LiveData<List<TextDecorationUiModel>> = selectedColor.map { selectedColor ->
        colors.map { color ->
            TextDecorationUiModel(
                color = color,
                isSelected = color == selectedColor.color,
                isWhite = color == whiteColor
            )
        }
    }

    val isTextValid: LiveData<Boolean> = text.map {
        // Text that is null (never set) or empty is invalid, but whitespace-only text passes.
        !it.isNullOrEmpty()
    }

    val event = MutableLiveData<ConsumableEvent<DecoratedText>>()
    val events: LiveData<ConsumableEvent<DecoratedText>> = event

}
