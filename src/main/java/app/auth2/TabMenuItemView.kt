/*
 * Bottom tab item view that inflates its icon-and-title layout and switches the title style and
 * the tints between a selected and an unselected colour set.
 */
package app.auth2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.R
import androidx.core.content.ContextCompat
import app.databinding.IconTextBaseBinding

class TabMenuItemView : ConstraintLayout {

    private val binding: IconTextBaseBinding
    /**
     * Both tint lists are built once in the constructor with two entries: pressed first, then the
     * empty state set, which matches any state, so the pressed colour applies while the item is
     * held and the plain colour otherwise.
     */
    private val unselectedTint: ColorStateList
    private val selectedTint: ColorStateList

    /**
     * Only a context constructor exists, so the view is created from code; inflating it from XML
     * needs a constructor that takes attributes.
     */
    constructor(context: Context) : super(context, null, 0) {
        binding = IconTextBaseBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        unselectedTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.button_tab_item_unselected_pressed),
                ContextCompat.getColor(context, R.color.button_tab_item_unselected)
            )
        )

        selectedTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(context, R.color.button_tab_item_selected_pressed),
                ContextCompat.getColor(context, R.color.button_tab_item_selected)
            )
        )
    }

    /**
     * The same ColorStateList goes to the image, the title background and the icon, so all three
     * share the pressed colour; the text appearance swap changes only the title text.
     */
    override fun setSelected(selected: Boolean) {
        binding.run {
            if (selected) {
                title.setTextAppearance(R.style.LegoTextAppearance_Button_White)
                image.imageTintList = selectedTint
                title.backgroundTintList = selectedTint
                icon.imageTintList = selectedTint
            } else {
                title.setTextAppearance(R.style.LegoTextAppearance_Button_DarkGrey)
                image.imageTintList = unselectedTint
                title.backgroundTintList = unselectedTint
                icon.imageTintList = unselectedTint
            }
        }
    }

    fun setText(text: String) {
        binding.title.text = text
    }
}
