/*
 * A compound button that inflates a data-bound layout and takes its displayed state and click
 * handling from a LoadingButtonViewModel. When the layout's state switcher finishes animating a
 * new child in, it may start a spinning animation on the loading indicator. A view model must be
 * assigned before clicks or spinning take effect. setIconAndText fills the icon and label
 * directly.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.databinding.LoadingButtonBinding
import com.alnolin.common.legolife.ui.util.view.onAnimationEnd

class LoadingButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Assigning null is ignored, so the model can be replaced but never cleared; each assignment
     * rebinds the layout and replaces the button's click listener.
     */
    var viewModel: LoadingButtonViewModel? = null
        set(value) {
            value?.let {
                field = it
                binding.viewModel = it
                binding.button.setOnClickListener(it.onClickListener)
            }
        }

    /**
     * This is only initialised outside edit mode, so setting viewModel or calling setIconAndText
     * in the layout preview throws.
     */
    private lateinit var binding: LoadingButtonBinding
    private val spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.loading_button_view, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_button_view, this, true)

            // Start spinning the indicator once the loading state has been switched in
            binding.loadingStates.inAnimation.onAnimationEnd {
                // If no view model has been set when the switch animation ends, the indicator is
                // left still.
                val state = viewModel?.loadingState ?: return@onAnimationEnd
                // The spin starts only when the current loading state's b() returns true.
                if (state.b()) {
                    binding.loadingIndicator.startAnimation(spinAnimation)
                }
            }
        }
    }

    /**
     * These calls write straight to the views and bypass the view model's bindings.
     */
    fun setIconAndText(@DrawableRes icon: Int, @StringRes text: Int) {
        binding.icon.setImageResource(icon)
        binding.button.setText(text)
    }
}
