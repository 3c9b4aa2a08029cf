/*
 * An error panel that shows an image and a message for a Result.Failure and hides itself when
 * given null; its retry button forwards clicks to a function the caller supplies.
 */
package com.alnolin.common.legolife.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ButtonGuidelineBinding
import app.ui.binding.setVisibleOrGone
import livedata.Result

import com.alnolin.common.legolife.R

class LegoLifeErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @JvmField
    val binding: ButtonGuidelineBinding = ButtonGuidelineBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setOnRetryClickListener(listener: () -> Unit) {
        // Each tap calls the listener; a later call replaces it.
        binding.actionButton.setOnClickListener { listener() }
    }

    fun setTextColor(color: Int) = binding.label.setTextColor(color)

    fun setType(type: Result.Failure?) {
        setVisibleOrGone(
            this,
            type != null
        )

        if (type != null) {
            // Connection failures get their own image and text, and general failures get another
            // pair; any other Failure subtype leaves the previous image and text in place.
            val isConnectionFailure = type is Result.Failure.ConnectionFailure
            with(binding) {
                if (isConnectionFailure) {
                    icon.setImageResource(R.drawable.img_cable_chief)
                    label.setText(R.string.embeddedError_noConnection)
                } else if (type is Result.Failure.GeneralFailure) {
                    icon.setImageResource(R.drawable.img_something_went_wrong)
                    label.text = this@LegoLifeErrorView.resources.getString(R.string.errorDialog_commonErrorDescription)
                }

            }
        }
    }
}
