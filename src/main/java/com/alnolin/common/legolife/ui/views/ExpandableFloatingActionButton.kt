/*
 * Fans a set of mini buttons out in an arc around a main floating action button, then pulls them
 * back. The main button's click handler drives everything. Depending on mainButton.a(), it either
 * springs each item to its arc position with a stagger or slides all items back. In both cases it
 * tints and rotates the main button and informs the ExpandCollapseListener. Scrolling and loss of
 * view or window focus go through toggle, which sets the animating flag so the listener can tell
 * these calls from a tap.
 */
package com.alnolin.common.legolife.ui.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder
import com.alnolin.common.legolife.infrastructure.utils.Analytics
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.sin

class ExpandableFloatingActionButton(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs, 0), ViewTreeObserver.OnScrollChangedListener {

    interface ExpandCollapseListener {
        /**
         * wasToggled is true when the change came through toggle and false for a direct tap,
         * because the handler passes the animating flag before clearing it.
         */
        fun onExpandCollapse(expanded: Boolean, wasToggled: Boolean)
    }

    @Inject
    lateinit var soundService: Analytics

    private val padding = resources.getDimensionPixelSize(R.dimen.expandable_fab_padding)
    private val viewWidth = resources.getDimensionPixelSize(R.dimen.expandable_fab_view_width)
    private val viewHeight = resources.getDimensionPixelSize(R.dimen.expandable_fab_view_height)
    private val miniSize = resources.getDimensionPixelSize(R.dimen.fab_size_mini)
    private val normalSize = resources.getDimensionPixelSize(R.dimen.fab_size_normal)
    private val mainButton: FloatingActionButton
    private val collapsedColor: ColorStateList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fab_background_collapsed))
    private val expandedColor: ColorStateList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fab_background_expanded))

    private var expandCollapseListener: ExpandCollapseListener? = null
    private val subMenuItems = ArrayList<SubMenu>()
    /**
     * Read by animateMainButton when it runs; toggle(false) sets it to 0 only for one synchronous
     * click.
     */
    private var animationDuration: Long = 300
    private var animating = false

    /**
     * Only gates toggle; direct taps on the main button work regardless.
     */
    @JvmField
    var enabled = false

    init {
        mainButton = FloatingActionButton(context)
        mainButton.scaleType = ImageView.ScaleType.CENTER
        mainButton.size = FloatingActionButton.SIZE_NORMAL
        mainButton.backgroundTintList = collapsedColor
        mainButton.useCompatPadding = true
        mainButton.setImageDrawable(ResourcesCompat.getDrawable(mainButton.resources, R.drawable.ic_fab_add, null))
        if (Build.VERSION.SDK_INT < 21) {
            mainButton.compatElevation = 0f
        }
        mainButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                soundService.playToggleSound()
                if (!mainButton.a()) {
                    mainButton.requestFocus()

                    // All posted blocks share this variable, and each one uses it and then adds
                    // 45, so items take angles in run order; three items land at 180, 225 and 270
                    // degrees.
                    var startingAngle = getStartingAngle()
                    val angleStep = getAngleStep()

                    for (item in subMenuItems) {
                        // Item i runs after 50*i ms (0, 50 and 100 for three items), and the block
                        // does nothing if mainButton.a() is false by the time it runs.
                        item.view.postDelayed({
                            if (!mainButton.a()) return@postDelayed
                            positionItem(item, startingAngle)
                            startingAngle += angleStep
                        }, 50L * subMenuItems.indexOf(item).toLong())
                    }

                    animateMainButton(mainButton, expandedColor)
                    mainButton.a(true)
                    // The flag is cleared right after, so the next direct tap reports false.
                    expandCollapseListener?.onExpandCollapse(true, animating)
                    animating = false

                } else {
                    for (item in subMenuItems) {
                        hideItem(item)
                    }

                    animateMainButton(mainButton, collapsedColor)
                    mainButton.a(false)
                    expandCollapseListener?.onExpandCollapse(mainButton.a(), animating)
                    animating = false
                }
            }
        })

        val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_PARENT_BOTTOM)
        params.addRule(ALIGN_PARENT_RIGHT)
        mainButton.layoutParams = params
        addView(mainButton)

        if (windowToken != null) {
            onAttachedToWindow()
        }
        onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    toggle(false)
                }
            }
        }

        // Injection runs last, which is enough because soundService is only read inside click
        // listeners, and those cannot fire during construction.
        ComponentHolder.from(context)
                .inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Forces the container to the fixed dimen size, because positionItem places items relative
        // to viewWidth and viewHeight.
        val params = layoutParams
        if (params != null) {
            params.height = viewHeight
            params.width = viewWidth
        }

        viewTreeObserver.addOnScrollChangedListener(this@ExpandableFloatingActionButton)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(this@ExpandableFloatingActionButton)

        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            toggle(false)
        }
    }

    private fun getStartingAngle(): Double {
        val angleStep = getAngleStep()
        val angleMultiplier = subMenuItems.size - 1
        // Centres the arc on 225 degrees: with n items the first sits at 225 - (n-1)*22.5, so 3
        // items start at 180 and a single item sits at 225.
        return 225.0 - angleMultiplier.toDouble() * angleStep / 2.0
    }

    private fun getAngleStep(): Double {
        return 45.0
    }

    private fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty, finalPosition: Float): SpringAnimation {
        val animation = SpringAnimation(view, property)
        val spring = SpringForce(finalPosition)
        spring.a()
        spring.b()
        animation.setSpring(spring)

        return animation
    }

    fun addItem(backgroundIdRes: Int, clickListener: View.OnClickListener) {

        val listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                soundService.playClickSound()
                clickListener.onClick(v)
            }
        }

        // A repeated resource id only replaces the existing button's click listener. Each drawable
        // therefore appears once, and indexOf in the click handler gives a unique position.
        for (item in subMenuItems) {
            if (item.backgroundIdRes == backgroundIdRes) {
                item.view.setOnClickListener(listener)
                return
            }
        }

        val button = FloatingActionButton(context)
        button.id = backgroundIdRes
        button.size = FloatingActionButton.SIZE_MINI
        button.backgroundTintList = collapsedColor
        button.tag = backgroundIdRes
        button.useCompatPadding = true
        if (Build.VERSION.SDK_INT < 21) {
            button.compatElevation = 0f
        }

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_PARENT_BOTTOM)
        params.addRule(ALIGN_PARENT_RIGHT)
        // Centres the mini button on the main button's spot; for example, sizes 56 and 40 give a
        // margin of 8 on every side.
        val margin = (normalSize - miniSize) / 2
        params.setMargins(margin, margin, margin, margin)
        button.layoutParams = params
        button.setOnClickListener(listener)
        button.setImageResource(backgroundIdRes)

        subMenuItems.add(SubMenu(backgroundIdRes, button))
        // Index 0 draws the item under the main button, so collapsed items stay behind it.
        addView(button, 0)
    }

    fun setOnExpandCollapseListener(listener: ExpandCollapseListener) {
        this.expandCollapseListener = listener
    }

    override fun onScrollChanged() {
        toggle(true)
    }

    /**
     * Does nothing unless enabled and mainButton.a() are both true. Focus loss passes false and
     * runs the click with zero duration; scrolling passes true and keeps 300 ms. callOnClick runs
     * the handler synchronously, so restoring 300 afterwards does not affect the animation already
     * started.
     */
    private fun toggle(fast: Boolean) {
        if (!enabled || !mainButton.a()) {
            return
        }
        animating = true
        if (!fast) {
            animationDuration = 0L
            mainButton.callOnClick()
            animationDuration = 300L
        } else {
            mainButton.callOnClick()
        }
    }

    private fun positionItem(item: SubMenu, angle: Double) {
        val right = viewWidth - normalSize - padding
        val bottom = viewHeight - normalSize - padding
        val radiant = angle * Math.PI / 180.0

        // Screen y grows downwards, so 180 degrees puts x at padding on the left and 270 puts the
        // item radius (right - padding) above bottom. padding/2 is integer division, so 5 becomes
        // 2.
        val x = right + (right - padding) * cos(radiant)
        val y = bottom + (right - padding) * sin(radiant) - padding / 2

        val view = item.view
        item.springAnimX = createSpringAnimation(view, SpringAnimation.X, x.toFloat())
        item.springAnimX?.a()
        item.springAnimY = createSpringAnimation(view, SpringAnimation.Y, y.toFloat())
        item.springAnimY?.a()
    }

    private fun animateMainButton(button: FloatingActionButton, colorStateList: ColorStateList) {
        val duration = animationDuration

        var animation: ValueAnimator? = null
        val startColor = button.backgroundTintList
        if (startColor != null) {
            // ArgbEvaluator blends each colour channel, so the int animation fades between the two
            // default colours rather than counting between packed ints.
            animation = ValueAnimator.ofInt(startColor.defaultColor, colorStateList.defaultColor)
        }

        if (animation != null) {
            animation.duration = duration
            animation.setEvaluator(ArgbEvaluator())
            animation.interpolator = AccelerateInterpolator()
            animation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    val color = valueAnimator.animatedValue
                    button.backgroundTintList = ColorStateList.valueOf(color as Int)
                }
            })
            animation.start()
        }

        // Read before the click handler calls mainButton.a(Boolean), so the angles follow the
        // earlier value: 45 to 0 when a() is true, 0 to 45 otherwise. fillAfter keeps the final
        // angle drawn, since a RotateAnimation does not change the view's rotation property.
        val startAngle = if (button.a()) 45.0f else 0.0f
        val targetAngle = if (button.a()) 0.0f else 45.0f
        val rotateAnimation = RotateAnimation(startAngle, targetAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = OvershootInterpolator()
        rotateAnimation.duration = duration
        rotateAnimation.fillAfter = true
        button.startAnimation(rotateAnimation)
    }

    private fun hideItem(item: SubMenu) {
        item.springAnimX?.b()
        item.springAnimY?.b()
        // animate() returns the same animator for the view, so the 150 ms applies to both
        // translations. Translation 0 returns the view to its layout position because the springs
        // moved its absolute X and Y.
        item.view.animate().setDuration(150L)
        item.view.animate().translationX(0f)
        item.view.animate().translationY(0f)
    }

    /**
     * The spring animations are kept so hideItem can reach them, and both stay null until
     * positionItem first runs for the item.
     */
    data class SubMenu(val backgroundIdRes: Int, val view: View,
                       var springAnimX: SpringAnimation? = null,
                       var springAnimY: SpringAnimation? = null)
}
