/*
 * A framed input box with a lock icon, whose border colour and lock tint follow one of four
 * states. The constructor inflates the layout, installs the framed background and starts in
 * NORMAL. It then switches between FOCUS and NORMAL as the text box gains and loses focus. Callers
 * such as ParentalGateActivity set CORRECT or ERROR through setState and attach their own
 * TextWatcher.
 */
package com.alnolin.sdk.parentalcore

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alnolin.common.legolife.R

internal class StateTextInputField : FrameLayout {

    /**
     * The inner text box from the inflated layout. It receives the focus listener and the text
     * listeners.
     */
    private val inputField: EditText
    private val lockImage: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.state_text_input_view, this, true)
        inputField = findViewById(R.id.input_field)!!
        lockImage = findViewById(R.id.parental_gate_lock_image)!!

        // setState casts this background to GradientDrawable, so the drawable must inflate as one.
        // It is set before the first setState call below.
        background = ContextCompat.getDrawable(context, R.drawable.custom_input_field_background)
        elevation = resources.getDimension(R.dimen.input_elevation)
        setState(InputState.NORMAL)

        // Focus changes overwrite any state, so an ERROR or CORRECT colour lasts only until focus
        // next changes.
        inputField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            setState(if (hasFocus) InputState.FOCUS else InputState.NORMAL)
        }

        attrs?.let {
            val a = context.obtainStyledAttributes(
                it, R.styleable.StateTextInputField, 0, 0
            )
            // Reads the first attribute of the StateTextInputField styleable as an input type, and
            // falls back to plain text when the layout does not set it.
            val customInputType = a.getInteger(
                0,
                InputType.TYPE_CLASS_TEXT
            )
            inputField.inputType = customInputType
            // Typed arrays must be recycled after use.
            a.recycle()
        }

        // Focus is requested only when the isLandscape resource is false. The focus listener then
        // switches the frame to FOCUS.
        if (!resources.getBoolean(R.bool.isLandscape)) {
            inputField.requestFocus()
        }
    }

    fun setState(state: InputState) {
        // The border width is the same in every state. Only the colours change, plus the shake in
        // ERROR.
        val strokeBorderSize =
            resources.getDimensionPixelSize(R.dimen.custom_field_border_width)
        when (state) {
            InputState.NORMAL -> {
                (background as GradientDrawable).setStroke(
                    strokeBorderSize,
                    ContextCompat.getColor(
                        context,
                        R.color.custom_input_field_normal_color
                    )
                )
                lockImage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.parental_lock_background
                        )
                    )
            }
            InputState.ERROR -> {
                (background as GradientDrawable).setStroke(
                    strokeBorderSize,
                    ContextCompat.getColor(
                        context,
                        R.color.error_answer_red_color
                    )
                )
                lockImage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.parental_lock_background_error_color
                        )
                    )
                // Shakes the whole view sideways over 500 ms, speeding up as it goes: 25 px each
                // way twice, then a -10 px step, then back to 0.
                val translationX = ObjectAnimator.ofFloat(
                    this,
                    "translationX",
                    0f,
                    25f,
                    0f,
                    -25f,
                    0f,
                    25f,
                    0f,
                    -25f,
                    -10f,
                    0f
                )
                translationX.duration = 500
                translationX.interpolator = AccelerateInterpolator()
                translationX.start()
            }
            InputState.FOCUS -> {
                (background as GradientDrawable).setStroke(
                    strokeBorderSize,
                    ContextCompat.getColor(
                        context,
                        R.color.focus_blue_color
                    )
                )
                lockImage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.parental_lock_background
                        )
                    )
            }
            InputState.CORRECT -> {
                (background as GradientDrawable).setStroke(
                    strokeBorderSize,
                    ContextCompat.getColor(
                        context,
                        R.color.correct_answer_green_color
                    )
                )
                lockImage.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.parental_lock_background_correct_answer_color
                        )
                    )
            }
        }
    }

    /**
     * Adds rather than replaces, so each call registers another watcher on the inner text box.
     */
    fun setTextChangedListener(listener: TextWatcher) {
        inputField.addTextChangedListener(listener)
    }

    /**
     * NORMAL and FOCUS share the plain lock tint. ERROR and CORRECT each have their own border and
     * lock colours.
     */
    enum class InputState {
        NORMAL, ERROR, FOCUS, CORRECT
    }
}
