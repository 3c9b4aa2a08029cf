/*
 * Shows an arrow that turns half a turn on each tap and passes the new expanded state to a
 * registered callback. The starting angle comes from a styleable attribute: 180 degrees when
 * expanded, 0 when not. Later changes rotate the arrow by plus or minus 180 relative to where it
 * is, so it alternates between those two angles. The expanded and animating flags are shared by
 * the click handler, setState and animateRotation.
 */
package com.alnolin.common.legolife.ui.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ViewExpandCollapseIndicatorBinding
import com.alnolin.common.legolife.ui.util.AnimatorEndAdapter

class ExpandCollapseIndicator(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0) {
    private lateinit var binding: ViewExpandCollapseIndicatorBinding

    private var stateChangeListener: ((Boolean) -> Unit)? = null
    private var expanded = true
    private var animating = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandCollapseIndicator)
        // Index 0 is the first attribute of the ExpandCollapseIndicator styleable, and the view
        // starts collapsed when the attribute is absent.
        val expandedState = a.getBoolean(0, false)
        val actualRot = if (expandedState) {
            180f
        } else {
            0f
        }

        expanded = expandedState

        //Este if tiene efecto en el LayoutPreview de Android Studio con el DataBinding
        if (isInEditMode) {
            // In edit mode the layout is inflated without binding and no click listener is set, so
            // the preview shows a static arrow.
            LayoutInflater.from(context).inflate(R.layout.view_expand_collapse_indicator, this, true)

            val arrow = findViewById<ImageView>(R.id.collapse_expand_button_arrow)
            arrow?.rotation = actualRot
        } else {
            val layoutInflater = LayoutInflater.from(context)
            binding = ViewExpandCollapseIndicatorBinding.inflate(layoutInflater, this, true)
            binding.collapseExpandButtonArrow.rotation = actualRot
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (animating) return

                    if (expanded) {
                        collapse()
                    } else {
                        expand()
                    }

                    // The flag flips after the rotation starts, so the listener gets the new
                    // state; for example, a tap while expanded rotates by -180 and reports false.
                    expanded = !expanded
                    stateChangeListener?.invoke(expanded)
                }
            })
        }

        a.recycle()
    }

    fun setOnStateChangeListener(onStateChangeListener: (Boolean) -> Unit) {
        stateChangeListener = onStateChangeListener
    }

    /**
     * Changes the state from code without calling the state-change listener, and returns early on
     * an equal state so the arrow does not turn an extra half turn.
     */
    fun setState(isExpanded: Boolean) {
        if (isExpanded == expanded) return
        expanded = isExpanded

        if (isExpanded) {
            animateRotation(180f)
        } else {
            animateRotation(-180f)
        }
    }

    private fun collapse() {
        animateRotation(-180f)
    }

    private fun expand() {
        animateRotation(180f)
    }

    private fun animateRotation(rotation: Float) {
        // rotationBy is relative, so dropping calls that overlap a running rotation keeps the
        // arrow at 0 or 180.
        if (animating) return

        binding.collapseExpandButtonArrow.animate().rotationBy(rotation).setDuration(300).setListener(object : AnimatorEndAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }
        }).start()
    }
}
