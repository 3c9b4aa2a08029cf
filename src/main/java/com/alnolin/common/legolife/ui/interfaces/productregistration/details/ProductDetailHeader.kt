/*
 * A header for the product detail screen that inflates a data-bound layout and hands its
 * ProductDetailViewModel to the binding. It also passes that model's loadingButtonViewModel on to
 * the nested register button. Callers supply a lifecycle owner for the binding, and they can ask
 * where the product image sits in the window.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.databinding.ProductDetailHeaderBinding

class ProductDetailHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Null is ignored; a non-null model is bound to the layout and its loadingButtonViewModel goes
     * to the register button.
     */
    var viewModel: ProductDetailViewModel? = null
        set(value) {
            value?.let {
                field = it
                binding.viewModel = it
                binding.registerButton.viewModel = it.loadingButtonViewModel
            }
        }

    private lateinit var binding: ProductDetailHeaderBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.product_detail_header, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.product_detail_header, this, true)

            with(binding.brickCounter) {
                // Anti-aliasing smooths the counter's text edges, which the label draws at its
                // tilt.
                paint.isAntiAlias = true
            }
        }
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        // Data binding needs this owner to observe lifecycle-aware values in the layout; without
        // it, those expressions do not update.
        binding.lifecycleOwner = lifecycleOwner
    }

    fun getImagePositionOnScreen(): IntArray {
        val imageViewLocationOnScreen = IntArray(2)
        // The coordinates come from getLocationInWindow, so they are [x, y] relative to the
        // window, not the whole screen.
        binding.productDetailImage.getLocationInWindow(imageViewLocationOnScreen)
        return imageViewLocationOnScreen
    }
}
