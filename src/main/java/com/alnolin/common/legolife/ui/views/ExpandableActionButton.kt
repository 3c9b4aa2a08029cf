/*
 * A floating action button that opens a radial menu of mini buttons and reports the chosen
 * MenuItemType to a listener. Clicking the main button runs toggle. On the first open, toggle
 * creates the items and adds them to the parent ConstraintLayout. It then springs each item out to
 * a point on a circle around the button, staggered by 50 ms. A close from a click, a scroll, focus
 * loss, lost window focus or an item click goes through that same click handler, so isOpen, the
 * icon rotation and the item animations change together.
 */
package com.alnolin.common.legolife.ui.views

import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import app.databinding.FabImageBinding
import app.extensions.layoutInflater
import app.sound.SoundEffectPlayer
import app.listeners2.AnimatorListenerAdapter as SimpleAnimatorListener
import emoji.markup.HapticType
import app.lego.util.ButtonBindingAdapters
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.databinding.DataBindingUtil

import com.alnolin.common.legolife.R

import kotlin.math.cos
import kotlin.math.sin

class ExpandableActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewTreeObserver.OnScrollChangedListener {
    val binding: FabImageBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_expandable_action_button, this, true)

    private val expansionRadius = resources.getDimensionPixelSize(R.dimen.mini_fab_expansion_radius)

    private val fabSize = resources.getDimensionPixelSize(R.dimen.mini_fab_size)

    /**
     * Sub menu items, each holding its [View], its drawable resource and
     * the spring animations that move it out from the FAB.
     */
    val menuItems = ArrayList<SubMenu>()

    @JvmField
    internal var soundService: SoundEffectPlayer? = null

    /**
     * True from the moment toggle starts opening until it closes; rotateIcon, collapse and the
     * delayed item placement all read it.
     */
    var isOpen = false

    /**
     * When false, toggle skips the haptic and the click sound; collapse(false) clears it for a
     * single toggle.
     */
    private var isClickEnabled = true

    /**
     * Duration of the icon rotation; collapse(false) sets it to 0 for one toggle so the icon snaps
     * back at once.
     */
    private var animationDuration = 300L

    private var actionListener: (MenuItemType) -> Unit = {}

    /** The angle around which the items of the menu are centred. */
    private var startAngle = 270.0

    /** Describes the angle between each sub menu from the FAB. */
    private var angleStep = 40.0

    init {
        resources.apply {
            startAngle = getInteger(R.integer.fab_items_start_angle).toDouble()
            angleStep = getInteger(R.integer.fab_items_step_angle).toDouble()
        }

        binding.actionButton.setOnClickListener { toggle(this) }

        if (windowToken != null) {
            onAttachedToWindow()
        }

        // The button takes focus when opening, so losing focus closes the menu.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                collapse(true)
            }
        }

        // Leaves room for the items above the button, e.g. a radius of 100 px and a 40 px button
        // give 100 + 40 + 20 = 160 px.
        minHeight = expansionRadius + fabSize + (fabSize * 0.5f).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listen for when we are being scrolled to trigger the menu to close
        viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        // Stop listening for scrolls
        viewTreeObserver.removeOnScrollChangedListener(this)

        super.onDetachedFromWindow()
    }

    override fun onScrollChanged() {
        collapse(true)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (!hasWindowFocus) {
            // Closes at once, without sound or haptics, when the window loses focus.
            collapse(false)
        }
    }

    fun setOnActionListener(actionListener: (MenuItemType) -> Unit) {
        this.actionListener = actionListener
    }

    fun setSoundService(soundService: SoundEffectPlayer) {
        this.soundService = soundService
    }

    enum class MenuItemType {
        CAMERA, GALLERY, PRESET_BACKGROUND, SCAN
    }

    /**
     * Angle of the first item, chosen so the items spread evenly around startAngle; e.g. four
     * items, 270 and 40 give 270 - 3 * 40 / 2 = 210, placing the items at 210, 250, 290 and 330
     * degrees.
     */
    private val startingAngle: Double
        get() = startAngle - ((menuItems.size - 1) * angleStep / 2)

    fun rotateIcon(view: ImageView) {
        val startAngle: Float
        val endAngle: Float

        // Reads isOpen before toggle flips it: opening turns the icon from 0 to 45 degrees, and
        // closing turns it back.
        if (!isOpen) {
            startAngle = 0f
            endAngle = 45f
        } else {
            startAngle = 45f
            endAngle = 0f
        }

        val rotate: Animation = RotateAnimation(
                startAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        )

        rotate.interpolator = OvershootInterpolator()
        rotate.duration = animationDuration
        rotate.fillAfter = true
        view.startAnimation(rotate)
    }

    /**
     * Collapses sub menu options by moving them back to their original location.
     */
    private fun collapse(fastClose: Boolean) {
        // Does nothing while closed. A close requested during the staggered opening still runs.
        if (!isOpen) {
            return
        }

        // Runs the same toggle path as a tap, but with feedback off and a zero rotation time; both
        // are restored straight after, because callOnClick runs toggle synchronously.
        if (!fastClose) {
            isClickEnabled = false
            animationDuration = 0
            binding.actionButton.callOnClick()
            animationDuration = 300
            isClickEnabled = true

        } else {
            binding.actionButton.callOnClick()
        }
    }

    private fun addMenuItem(@DrawableRes backgroundIdRes: Int, clickListener: View.OnClickListener) {
        // Each item first closes the menu, then runs its own action.
        val menuButtonClickListener = View.OnClickListener {
            collapse(true)
            clickListener.onClick(it)
        }

        // Items are keyed by drawable: a repeat call only replaces the click listener of the
        // existing item and adds nothing.
        menuItems.firstOrNull { it.backgroundIdRes == backgroundIdRes }?.let {
            it.view.setOnClickListener(menuButtonClickListener)
            return
        }

        val newItem = ImageView(context)
        newItem.id = View.generateViewId()
        newItem.layoutParams = ConstraintLayout.LayoutParams(fabSize, fabSize)
        newItem.setOnClickListener(menuButtonClickListener)

        newItem.setImageResource(backgroundIdRes)

        newItem.visibility = GONE
        val minTouchDimen = resources.getDimension(R.dimen.minimum_touch_area).toInt()

        // The item is tracked even when the parent is not a ConstraintLayout; in that case it is
        // never added to any layout.
        menuItems.add(SubMenu(backgroundIdRes = backgroundIdRes, view = newItem))
        (parent as? ConstraintLayout)?.apply parentLayout@{
            // Index 0 puts the item first in the parent's drawing order, behind later children
            // such as the main button.
            addView(newItem, 0)

            ConstraintSet()
                .apply {
                    clone(this@parentLayout)
                    // Constraining bottom, left and right to the button centres the item
                    // horizontally on it and aligns their bottoms; the springs later move it out
                    // by translation only.
                    connect(newItem.id, ConstraintSet.BOTTOM, this@ExpandableActionButton.id, ConstraintSet.BOTTOM, 0)
                    connect(newItem.id, ConstraintSet.LEFT, this@ExpandableActionButton.id, ConstraintSet.LEFT, 0)
                    connect(newItem.id, ConstraintSet.RIGHT, this@ExpandableActionButton.id, ConstraintSet.RIGHT, 0)

                    // Enforces a minimum touch area even when fabSize is smaller.
                    getConstraint(newItem.id)
                            .layout
                            .heightMin = minTouchDimen

                    getConstraint(newItem.id)
                            .layout
                            .widthMin = minTouchDimen
                }
                .apply {
                    applyTo(this@parentLayout)
                }
        }
    }

    /**
     * Simple data class for contain information about the sub menu [View]
     */
    data class SubMenu(
            @DrawableRes
            val backgroundIdRes: Int,
            val view: View,
            var springAnimX: SpringAnimation? = null,
            var springAnimY: SpringAnimation? = null
    )

    companion object {

        /**
         * Handles every open and close: the click listener calls it, and collapse reaches it
         * through callOnClick.
         */
        private fun toggle(button: ExpandableActionButton) {
            if (button.isClickEnabled) {
                ButtonBindingAdapters.performHaptic(button, HapticType.ONESHOT_HEAVY)
                button.soundService?.playClickSound()
            }

            if (!button.isOpen) {
                // Items are built once, on the first open; the camera item is added only when the
                // device reports a camera, so there are three or four items.
                if (button.menuItems.size == 0) {
                    with(button.context) {
                        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            button.addMenuItem(R.drawable.ic_camera_states, View.OnClickListener { button.actionListener(MenuItemType.CAMERA) })
                        }
                        button.addMenuItem(R.drawable.ic_camera_roll_states, View.OnClickListener { button.actionListener(MenuItemType.GALLERY) })
                        button.addMenuItem(R.drawable.ic_preset_background_states, View.OnClickListener { button.actionListener(MenuItemType.PRESET_BACKGROUND) })
                        button.addMenuItem(R.drawable.ic_qr_code_states, View.OnClickListener { button.actionListener(MenuItemType.SCAN) })
                    }
                }

                button.isSelected = true
                // Taking focus lets the focus listener close the menu when focus moves elsewhere.
                button.requestFocus()

                // Shared by the delayed positioning of all items, each one advances it by one step
                var itemAngle = button.startingAngle

                // Item i is placed i * 50 ms later; because the delays rise with list order, the
                // runnables take the angles in that same order.
                button.menuItems.forEach { menuItem ->
                    menuItem.view.postDelayed(
                            {
                                // Positions a sub menu option at the next angle in the sequence.
                                if (!button.isOpen) return@postDelayed
                                val angle = itemAngle
                                val view = menuItem.view

                                // Drops a pending collapse animation and its listener, which would
                                // otherwise hide the item after it has reappeared.
                                view.animate().setListener(null).cancel()
                                view.visibility = View.VISIBLE

                                // Screen y grows downward, so with a radius of 100 px an angle of
                                // 270 gives x ≈ 0 and y = -100, straight above the button.
                                val xOffset = button.expansionRadius * cos(Math.toRadians(angle))
                                val yOffset = button.expansionRadius * sin(Math.toRadians(angle))

                                menuItem.springAnimX = button.createSpringAnimation(
                                        view,
                                        DynamicAnimation.TRANSLATION_X,
                                        xOffset.toFloat()
                                )

                                menuItem.springAnimX!!.start()

                                menuItem.springAnimY = button.createSpringAnimation(
                                        view,
                                        DynamicAnimation.TRANSLATION_Y,
                                        yOffset.toFloat()
                                )

                                menuItem.springAnimY!!.start()

                                // Update the angle for the next item in the sequence
                                itemAngle += button.angleStep

                            },
                            (button.menuItems.indexOf(menuItem) * 50L)
                    )
                }

                with(button.binding.buttonIcon) {
                    button.rotateIcon(this)
                }
                // Set after the posts: every placement runnable, even the one with zero delay,
                // runs on a later message and sees true unless the menu has closed first.
                button.isOpen = true
            } else { // Collapse the menu and move the items back to the FAB's center
                button.isSelected = false

                // Each item is pulled back to the button centre and hidden when that animation
                // ends.
                button.menuItems.forEach { menuItem ->
                    cancelItemAnimations(menuItem)
                }

                with(button.binding.buttonIcon) {
                    button.rotateIcon(this)
                }
                with(button) {
                    isOpen = false
                }
            }
        }

        /**
         * Stops both springs, then drives translation back to 0 over 150 ms; animate() returns one
         * animator per view, so the separate calls configure a single animation, which ends by
         * setting the item GONE.
         */
        fun cancelItemAnimations(item: SubMenu) {
            item.springAnimX?.cancel()
            item.springAnimY?.cancel()

            item.view.animate().duration = 150

            item.view.animate().translationX(0f)
            item.view.animate().translationY(0f)
            item.view.animate().setListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    item.view.visibility = View.GONE
                }
            })
        }

        /**
         * Builds, but does not start, a spring from the view's current value toward
         * finalPosititon; stiffness 200 with damping 0.5 is underdamped, so the item overshoots
         * and then settles.
         */
        private fun ExpandableActionButton.createSpringAnimation(
                view: View,
                property: DynamicAnimation.ViewProperty,
                finalPosititon: Float
        ): SpringAnimation {
            val animation = SpringAnimation(view, property)

            val spring = SpringForce(finalPosititon)
                    .apply {
                        setStiffness(200f)
                        setDampingRatio(0.5f)
                    }

            animation.setSpring(spring)

            return animation
        }
    }
}
