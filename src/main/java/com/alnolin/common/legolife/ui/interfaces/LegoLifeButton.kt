/*
 * Compound button inflated from view_lego_life_button, with a text label and an optional icon on a
 * tinted background. The constructor reads text and icon from the LegoLifeButton styleable, picks
 * one of two colour schemes by whether an icon is set, then applies the default minimum width.
 * Colours come as normal and pressed pairs turned into ColorStateLists, label padding follows
 * whether the icon shows, and text changes animate once the label already holds text.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.setTextFromModel
import com.alnolin.common.legolife.R
import app.databinding.BarrierImageBinding as ViewLegoLifeButtonBinding
import app.ui.isLightColor
import app.ui.getColorCompat
import app.data.model.TextValue

class LegoLifeButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * JvmField exposes the binding to Java callers as a plain field for direct access to the child
     * views.
     */
    @JvmField val binding: ViewLegoLifeButtonBinding
    /**
     * Holds the last recorded icon, either an Int resource id or a Drawable; null until one is
     * set.
     */
    var iconResource: Any? = null
        private set

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_lego_life_button, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.LegoLifeButton)
        // Styleable index 1 is read as the text and index 0 below as the icon, where a missing
        // icon gives 0.
        setText(array.getString(1))

        val iconResId = array.getResourceId(0, 0)
        val flattenLabelColor: Int
        val flattenPressedLabelColor: Int
        // An icon id of 0 means a text-only button, so label and icon share the text-only colours;
        // otherwise label and icon get separate default colours.
        if (iconResId == 0) {
            // Default button.
            flattenLabelColor =
                    context.getColorCompat(R.color.text_only_button_default)
            flattenPressedLabelColor =
                    context.getColorCompat(R.color.text_only_button_default_pressed)
            setLabelColors(flattenLabelColor, flattenPressedLabelColor)
            setIconColors(flattenLabelColor, flattenPressedLabelColor)
        } else {
            flattenLabelColor =
                    context.getColorCompat(R.color.button_default_text)
            flattenPressedLabelColor =
                    context.getColorCompat(R.color.button_default_text_pressed)
            setLabelColors(flattenLabelColor, flattenPressedLabelColor)

            val flattenIconColor =
                    context.getColorCompat(R.color.button_default_icon)
            val flattenPressedIconColor =
                    context.getColorCompat(R.color.button_default_icon_pressed)
            setIconColors(flattenIconColor, flattenPressedIconColor)
        }
        setIcon(iconResId)
        array.recycle()
        // Runs last so the label's minimum width can be reduced by the icon background width once
        // that is measured.
        this.setMinWidth(resources.getDimension(R.dimen.default_button_min_width))
    }

    fun setIcon(iconResId: Int) {
        val binding = binding
        // Id 0 hides the icon and its background and switches the label to text-only padding;
        // iconResource keeps its previous value.
        if (iconResId != 0) {
            binding.logo.visibility = View.VISIBLE
            binding.iconBackground.visibility = View.VISIBLE
            binding.logo.setImageResource(iconResId)
            updateLabelPadding(false)

            // The updating-arrow drawable is shown without being recorded, so iconResource keeps
            // the previous icon.
            if (iconResId != R.drawable.ic_updating_arrow) {
                iconResource = iconResId
            }
        } else {
            binding.logo.visibility = View.GONE
            binding.iconBackground.visibility = View.GONE
            updateLabelPadding(true)
        }
    }

    fun setIcon(icon: Drawable) {
        val binding = binding
        binding.logo.visibility = View.VISIBLE
        binding.iconBackground.visibility = View.VISIBLE
        this.iconResource = icon
        binding.logo.setImageDrawable(icon)
        updateLabelPadding(false)
    }

    fun setIconTint(iconTint: Int) {
        binding.logo.setColorFilter(iconTint)
    }

    fun setMinWidth(minWidth: Float) {
        val binding = binding
        val minWidthInt = minWidth.toInt()
        binding.label.minWidth = minWidthInt
        val iconBackground = binding.iconBackground
        // If the icon background already has a valid size, the label minimum is the total minus
        // that width at once; otherwise the listener waits for the next layout and removes itself
        // so it runs only once. For example, a 300 px minimum with an 80 px icon background gives
        // the label 220 px.
        if (iconBackground.isLaidOut && !iconBackground.isLayoutRequested) {
            binding.label.minWidth = minWidthInt - iconBackground.width
        } else {
            iconBackground.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    binding.label.minWidth = minWidth.toInt() - view.width
                }
            })
        }
    }

    fun setText(text: String?) {
        val binding = binding
        // A transition starts only when the label already has text, so the first text appears
        // without animation and later changes animate.
        if (binding.label.length() > 0) {
            TransitionManager.beginDelayedTransition(this)
        }
        binding.label.text = text
    }

    fun setText(resId: Int) {
        // Id 0 leaves the current text.
        if (resId == 0) return
        val binding = binding
        if (binding.label.length() > 0) {
            TransitionManager.beginDelayedTransition(this)
        }
        binding.label.text = context.resources.getString(resId)
    }

    fun setText(textValue: TextValue?) {
        val binding = binding
        if (binding.label.length() > 0) {
            TransitionManager.beginDelayedTransition(this)
        }
        val label = binding.label
        setTextFromModel(label, textValue)
    }

    fun updateLabelPadding(textOnly: Boolean) {
        val standardLabelPadding = resources.getDimensionPixelSize(R.dimen.content_padding)
        // Start padding is always content_padding; the end padding is activity_horizontal_margin
        // with an icon and content_padding when text-only.
        val endLabelPadding = resources.getDimensionPixelSize(if (!textOnly) R.dimen.activity_horizontal_margin else R.dimen.content_padding)
        val label = binding.label
        label.setPadding(
                standardLabelPadding,
                label.paddingTop,
                endLabelPadding,
                label.paddingBottom)
    }

    fun setLabelColors(labelColor: Int, pressedLabelColor: Int) {
        // State lists match in order, so the pressed entry must precede the empty catch-all set,
        // and the colour array follows the same order.
        val tint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressedLabelColor, labelColor))

        val binding = binding
        binding.action.imageTintList = tint
        binding.label.backgroundTintList = tint

        // The colour also tints the label background, so a light colour gets dark grey text and a
        // dark one white text.
        if (isLightColor(labelColor)) {
            binding.label.setTextAppearance(R.style.LegoTextAppearance_H2Headline_DarkGrey)
        } else {
            binding.label.setTextAppearance(R.style.LegoTextAppearance_H2Headline_White)
        }
    }

    fun setIconColors(iconColor: Int, pressedIconColor: Int) {
        val tint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressedIconColor, iconColor))
        val binding = binding
        binding.badge.imageTintList = tint
        binding.iconBackground.backgroundTintList = tint
    }
}

// view_lego_life_button's binding names the label TextView caption and the icon's background view arrow.
private val ViewLegoLifeButtonBinding.label get() = caption
private val ViewLegoLifeButtonBinding.iconBackground get() = arrow
