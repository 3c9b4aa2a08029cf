/*
 * A compound button that shows a face icon, an action label and a switcher toggling between a
 * state icon and a spinning refresh icon. The init block inflates the layout and applies the four
 * styled attributes, falling back to default drawables when an attribute is unset. Clicks on the
 * face icon or the label go to the replaceable clickListener. setState picks the switcher child,
 * and the switcher's in-animation listener reads the same state field to decide whether to start
 * the rotation.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.friends

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.AppResourceIds
import com.alnolin.common.legolife.FriendshipStateButtonBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.util.AnimationEndListener

class FriendshipStateButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Assigned only outside edit mode, so every setter below requires a normal runtime inflation.
     */
    private lateinit var binding: FriendshipStateButtonBinding
    /**
     * Loaded once and reused for each rotation start.
     */
    private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)

    /**
     * Defaults to a no-op, so a click before a listener is assigned does nothing.
     */
    var clickListener: (View) -> Unit =
        {}
    /**
     * Shared between setState and the in-animation listener, which reads it when the switch
     * animation finishes.
     */
    private var state: Boolean = false

    init {
        if (isInEditMode) {
            // If in edit mode (design tools) we cannot use data binding, so inflate the layout without binding.
            LayoutInflater.from(context).inflate(R.layout.view_friendship_state_button, this, true)
        } else {
            // Use data binding.
            binding = FriendshipStateButtonBinding.inflate(LayoutInflater.from(context), this)

            // Styleable indices used below: 0 face icon, 1 label text, 2 label background, 3 state
            // icon.
            val taWidget = context.obtainStyledAttributes(attrs, AppResourceIds.Styleable.FriendshipStateButton)
            // getString returns null when the attribute is absent, leaving the label empty.
            binding.actionLabel.text = taWidget.getString(1)
            binding.actionLabel.setBackgroundResource(
                taWidget.getResourceId(
                    2,
                    R.drawable.ic_label_purple
                )
            )
            binding.faceIcon.setImageResource(
                taWidget.getResourceId(
                    0,
                    R.drawable.ic_face_happy
                )
            )
            binding.actionStateIcon.setImageResource(
                taWidget.getResourceId(
                    3,
                    R.drawable.btn_friends_accept
                )
            )
            // Recycled only after all four indices are read, because the typed array cannot be
            // used afterwards.
            taWidget.recycle()

            // Start the refresh animation once the switcher's in-animation has ended while the state is set.
            binding.stateSwitcher.inAnimation.setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // Checked at animation end rather than in setState, so the refresh icon only
                    // spins after it has fully slid in.
                    if (state) {
                        binding.refreshIcon.startAnimation(rotateAnimation)
                    }
                }
            })

            // Both views pass the clicked view itself, letting the listener tell face and label
            // apart.
            binding.faceIcon.setOnClickListener {
                clickListener(it)
            }

            binding.actionLabel.setOnClickListener {
                clickListener(it)
            }
        }
    }

    fun setActionLabel(actionLabel: String?) {
        // A null argument keeps the current text instead of clearing it.
        actionLabel?.let {
            binding.actionLabel.text = it
        }
    }

    fun setActionLabelBackground(actionLabelBackground: Drawable?) {
        actionLabelBackground?.let {
            binding.actionLabel.background = it
        }
    }

    fun setActionStateIcon(@DrawableRes stateIcon: Int) {
        binding.actionStateIcon.setImageResource(stateIcon)
    }

    fun setState(newState: Boolean) {
        state = newState
        // true shows child 1 (the refresh side), false shows child 0 (the state icon side).
        val newDisplayedChild = if (state) 1 else 0
        // Assigning only on change avoids replaying the switcher animation when the state is set
        // to the same value again.
        if (binding.stateSwitcher.displayedChild != newDisplayedChild) binding.stateSwitcher.displayedChild =
            newDisplayedChild
    }
}
