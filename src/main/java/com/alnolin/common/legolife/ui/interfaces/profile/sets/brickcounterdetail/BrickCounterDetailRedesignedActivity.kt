/*
 * Runs a full-screen brick counter whose total card starts at the screen position that the
 * launching screen passed as an int-array extra. The card flies to its resting spot on entry and
 * flies back before the activity finishes. onCreate reads the required profile color and the count
 * from the intent, builds the mask background, and on a first launch registers
 * EnterAnimationListener on the total container. That listener measures the offset once layout is
 * done, stores it in translationX and translationY, and starts the enter motion. onBackPressed
 * reuses those stored offsets and the shared interpolator to reverse every step, then calls finish
 * from the animation's end action.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.main.core.base.ActivityBrickCounterDetailRedesignedBinding
import app.main.core.base.domain.model.profile.sets.count.BrickCount
import app.main.core.base.style.profile.color.ProfileColor
import app.main.core.base.ui.feature.profile.sets.brickcounter.BrickCounterDetailViewState
import app.util.android.DeviceUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R

/**
 * Shows the brick counter in full screen, animating it in from the screen location passed in
 * the intent and back out again when closed.
 */

class BrickCounterDetailRedesignedActivity : AppCompatActivity() {
    
    companion object {
        /**
         * Runs the enter animation once, at the first pre-draw after layout, when the container's
         * on-screen position is known.
         */
        class EnterAnimationListener(
            private val group: ViewGroup,
            private val binding: ActivityBrickCounterDetailRedesignedBinding,
            private val activity: BrickCounterDetailRedesignedActivity,
            bundle: Bundle?
        ) : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed first so that later frames do not restart the animation.
                group.viewTreeObserver.removeOnPreDrawListener(this)
                
                val screenLocation = IntArray(2)
                
                group.getLocationOnScreen(screenLocation)
                
                // A missing location extra throws, so the launching screen must supply it.
                val cachedLocation =
                    activity.intent
                        .getIntArrayExtra("brickcount.location")
                        ?: throw IllegalArgumentException("BrickCounterDetail location extra is missing")
                
                // The offset moves views from their laid-out spot back to the launch spot. For
                // example, a cached position of (40, 600) with the container at (0, 200) gives
                // (40, 400). The offset is stored on the activity so onBackPressed can return
                // there.
                activity.translationX = cachedLocation[0] - screenLocation[0]
                activity.translationY = cachedLocation[1] - screenLocation[1]
                
                binding.brickCounterMask.apply {
                    translationX = activity.translationX.toFloat()
                    translationY = activity.translationY.toFloat()
                }
                
                val totalBinding = activity.binding.brickCounterTotal
                
                totalBinding.root.apply {
                    translationX = activity.translationX.toFloat()
                    translationY = activity.translationY.toFloat()
                }
                
                // On tablets the counter is centered horizontally
                val marginPadding = if (DeviceUtils.isTablet(activity)) {
                    // The margin is half the spare display width. For example, a 1200 px display
                    // and a 400 px card give 200 px.
                    val displayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    (displayMetrics.widthPixels - totalBinding.root.width) / 2
                } else 0
                
                totalBinding.root.apply {
                    // Animates from the launch offset to the resting spot, plus any tablet margin,
                    // over 400 ms while tilting to -10 degrees. The overshoot interpolator lets
                    // the card pass the target slightly before settling.
                    animate().apply {
                        duration = 400
                        translationX(0f + marginPadding)
                        translationY(0f)
                        rotation(-10f)
                        interpolator = activity.interpolator
                    }
                }
                
                // Makes the mask visible and fades both backgrounds from their first layer to
                // their second over 200 ms.
                activity.binding.brickCounterMask.apply {
                    visibility = View.VISIBLE
                    (background as TransitionDrawable).startTransition(200)
                }
                
                activity.binding.brickCounterDetailContainer.apply {
                    (background as TransitionDrawable).startTransition(200)
                }
                
                // One animation instance drives all five views, so they fade in together. It
                // starts 100 ms in, and fillAfter keeps the views at full opacity after it ends.
                AlphaAnimation(0f, 1f).apply {
                    duration = 300
                    fillAfter = true
                    startOffset = 100
                }.let { animation ->
                    activity.animateViews(animation, activity.binding)
                }
                
                // Returning true lets the current frame draw.
                return true
            }
        }
    }
    
    /**
     * An OvershootInterpolator with tension 0.5, shared by the enter and exit motions so both use
     * the same easing.
     */
    private val interpolator = OvershootInterpolator(0.5f)
    
    lateinit var binding: ActivityBrickCounterDetailRedesignedBinding
    /**
     * Offset in pixels from the card's laid-out position to the launch position. It stays 0 when
     * the enter listener is not registered.
     */
    var translationX = 0
    var translationY = 0
    
    private fun animateViews(animation: AlphaAnimation, binding: ActivityBrickCounterDetailRedesignedBinding) {
        with(binding) {
            brickCounterIcon.startAnimation(animation)
            brickCounterLabel.startAnimation(animation)
            brickCounterTitle.startAnimation(animation)
            backButton.startAnimation(animation)
            brickCounterFooter.startAnimation(animation)
        }
    }
    
    /**
     * Reports RESULT_OK to the caller. Calling overridePendingTransition(0, 0) after super.finish
     * suppresses the default window exit animation, leaving only the custom motion.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
        overridePendingTransition(0, 0)
    }
    
    /**
     * Replaces the default back handling: the card returns to the launch offset with its rotation
     * undone, and finish runs only when that 400 ms animation ends.
     */
    override fun onBackPressed() {
        binding.brickCounterTotal.root.run {
            animate()?.apply {
                duration = 400
                rotation(0f)
                translationX(this@BrickCounterDetailRedesignedActivity.translationX.toFloat())
                translationY(this@BrickCounterDetailRedesignedActivity.translationY.toFloat())
                interpolator = this@BrickCounterDetailRedesignedActivity.interpolator
                withEndAction { finish() }
            }
        }
        
        (binding.brickCounterMask.background as TransitionDrawable).reverseTransition(200)
        (binding.brickCounterDetailContainer.background as TransitionDrawable).reverseTransition(200)
        
        // Both background transitions are reversed, and the other views fade out over 250 ms,
        // which is shorter than the card's 400 ms motion.
        AlphaAnimation(1f, 0f).apply {
            duration = 250
            fillAfter = true
        }.let { animation ->
            animateViews(animation, binding)
        }
        
        // Reassigning window.attributes applies the zero dim amount to the window.
        window.attributes = window.attributes.apply {
            dimAmount = 0f
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityBrickCounterDetailRedesignedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // A missing profile color throws. Its colorHex is parsed by Color.parseColor, which throws
        // on a malformed value.
        val profileColor = intent.getParcelableExtra<ProfileColor>("brickcount.profileColor")
            ?: throw IllegalArgumentException("BrickCounterDetail profile color extra is missing")
        val colorDrawable = ColorDrawable(Color.parseColor(profileColor.colorHex))
        val dimmedColor = DeviceUtils.getColor(this, R.color.dimmed_black)
        
        // The transition goes from the plain profile color to the same color under a dimmed_black
        // layer, so startTransition darkens the mask and reverseTransition lightens it again.
        binding.brickCounterMask.apply {
            background =
                TransitionDrawable(
                    arrayOf<Drawable>(
                        colorDrawable,
                        LayerDrawable(arrayOf<Drawable>(colorDrawable, ColorDrawable(dimmedColor)))
                    )
                )
        }
        
        intent.run {
            // A missing count defaults to 0.
            getIntExtra("brickcount.count", 0)
                .let { count ->
                    BrickCount(count)
                }
        }.let { brickCount ->
            binding.apply {
                viewState = BrickCounterDetailViewState(brickCount)
            }
        }
        
        binding.apply {
            backButton.setOnClickListener { onBackPressed() }
            // Only a fresh launch runs the enter animation. After recreation the layout shows at
            // rest and the stored offsets stay 0.
            if (savedInstanceState == null) {
                binding.brickCounterTotal.totalContainer.run {
                    viewTreeObserver
                        .addOnPreDrawListener(
                            EnterAnimationListener(this, binding, this@BrickCounterDetailRedesignedActivity, savedInstanceState)
                        )
                }
            }
            // Both the back and close buttons go through onBackPressed, so each one runs the exit
            // animation.
            closeButton.setOnClickListener { onBackPressed() }
            
            brickCounterTotal.totalText.let { brickCounterTextView ->
                MaterialShapeDrawable().apply {
                    elevation = brickCounterTextView.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
                    fillColor = ColorStateList.valueOf(DeviceUtils.getColor(brickCounterTextView.context, R.color.white))
                    shapeAppearanceModel = DeviceUtils.createShapeAppearanceModel(
                        brickCounterTextView.resources,
                        brickCounterTextView.resources.getDimensionPixelSize(R.dimen.profile_brick_counter_shape_margin).toFloat()
                    )
                }.let { materialShape ->
                    brickCounterTextView.background = materialShape
                }
            }
        }
    
    }
}
