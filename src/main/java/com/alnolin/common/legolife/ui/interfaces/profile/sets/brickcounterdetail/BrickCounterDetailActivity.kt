/*
 * Shows a full-screen detail view of a brick counter that grows out of a screen spot given by the
 * caller and shrinks back into it on back press. onCreate reads the profile color and count from
 * intent extras, binds the count through ScreenViewModel and registers a one-shot PreDrawListener.
 * Once the container is measured, that listener reads the location extra and moves the divider and
 * list item to that spot. It then animates them into place while the backgrounds darken and the
 * texts fade in. It also stores the start offsets in startTranslationX and startTranslationY,
 * which the back callback reads to play the reverse animation.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail

import actions.ActionRunnable
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ClickDispatcher
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import app.databinding.ScreenContentBinding2
import app.dialog.ClickDispatcher as DispatchClickListener
import app.profile.color.ProfileColor
import screen.ScreenViewModel
import infobanner2.createCardShape
import app.profile.sets.ProfileSetsAdapter.UiModel
import app.ui.getColorCompat

class BrickCounterDetailActivity : AppCompatActivity() {

    private lateinit var binding: ScreenContentBinding2
    /**
     * Offsets from the container to the caller's location. PreDrawListener.onPreDraw sets them and
     * the back callback reads them, so they stay 0 if back is pressed before the first draw.
     */
    private var startTranslationX: Int = 0
    private var startTranslationY: Int = 0
    /**
     * One overshooting interpolator is shared by the opening and closing moves, so both motions
     * match.
     */
    private val interpolator = OvershootInterpolator(0.5f)

    companion object {
        private val initialFlag = 0
    }

    /**
     * Always reports RESULT_OK, and passing zero to overridePendingTransition turns off the window
     * transition, so only the views' own animations play.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenContentBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        binding.let {
            // The color extra is required; without it, creating the activity throws.
            val profileColor =
                intent.getParcelableExtra<ProfileColor>("brickcount.profileColor")
                    ?: throw IllegalArgumentException("BrickCounterDetail profile color extra is missing")

            val primary = Color.parseColor(profileColor.primary)
            // the same drawable is the start layer and the base of the dimmed end layer
            val primaryDrawable = ColorDrawable(primary)

            // Goes from plain primary to primary covered by the dark layer; startTransition in
            // onPreDraw darkens it and reverseTransition on back lightens it again.
            it.divider.background = TransitionDrawable(
                arrayOf<Drawable>(
                    primaryDrawable,
                    LayerDrawable(arrayOf<Drawable>(
                        primaryDrawable,
                        ColorDrawable(getColorCompat(R.color.black_80percent))
                    ))
                )
            )

            // A missing count extra shows as 0.
            it.setViewModel(ScreenViewModel(
                UiModel.BrickCounter(
                    intent.getIntExtra(
                        "brickcount.count",
                        0
                    )
                )
            ))

            it.actionButton.setOnClickListener(ClickDispatcher(17, this))

            val holder = it.listItem

            // The listener runs before the first frame, once the container has a size, so the
            // start position is computed from real screen coordinates.
            holder.container.viewTreeObserver.addOnPreDrawListener(
                PreDrawListener(
                    layout = holder.container,
                    binding = it,
                    host = this,
                    bundle = savedInstanceState
                )
            )

            it.closeButton.setOnClickListener(DispatchClickListener(17, this))

            // Title background: a white card shape with elevation from content_elevation and
            // corners built from the brick counter margin.
            MaterialShapeDrawable().apply {
                elevation = holder.title.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
                fillColor = ColorStateList.valueOf(holder.title.context.getColorCompat(R.color.white))
                shapeAppearanceModel = createCardShape(
                    holder.title.resources,
                    holder.title.resources.getDimensionPixelSize(R.dimen.profile_brick_counter_shape_margin).toFloat()
                )
            }.also { holder.title.background = it }

            // Replaces the default back action with the closing animation; the activity is not
            // finished here, and hideText runs when the box animation ends.
            onBackPressedDispatcher.addCallback(this) {

                val hideText = ActionRunnable(3, this@BrickCounterDetailActivity)

                //animate rotation and position of box:

                binding.listItem.root.animate()?.run {
                    duration = 400

                    rotation(0f)
                    translationX(startTranslationX.toFloat())
                    // scrollY is added because the content may have scrolled since opening: a
                    // start offset of 300 with 50 px scrolled targets translationY 350.
                    translationY(startTranslationY.toFloat() + binding.scrollView.scrollY)

                    interpolator = this@BrickCounterDetailActivity.interpolator

                    withEndAction(hideText)
                }

                //animate background
                (it.divider.background as TransitionDrawable).reverseTransition(200)
                (it.contentFrame.background as TransitionDrawable).reverseTransition(200)

                //fade texts
                val fade = AlphaAnimation(1f, 0f).apply {
                    duration = 250
                    // fillAfter keeps the texts invisible after the fade instead of letting them
                    // snap back to full alpha.
                    fillAfter = true
                }

                with(binding) {
                    footerView.startAnimation(fade)
                    subtitleView.startAnimation(fade)
                    titleView.startAnimation(fade)
                    actionButton.startAnimation(fade)
                    iconView.startAnimation(fade)
                }

                // Removes the window dim so the screen behind shows through while the box returns.
                window.attributes = window.attributes.apply { dimAmount = 0f }
            }
        }
    }

    /**
     * Keeps the activity so it can write the start offsets and read the intent and the shared
     * interpolator.
     */
    private class PreDrawListener(private val layout: ViewGroup,
                                   private val binding: ScreenContentBinding2,
                                   private val host: BrickCounterDetailActivity, private val bundle: Bundle?) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself first, so the setup runs once rather than before every
            // frame.
            layout.viewTreeObserver.removeOnPreDrawListener(this)
            (layout as FrameLayout).also { view ->
                binding.divider.apply {
                    // The divider takes the container's measured size.
                    layoutParams = layoutParams.apply {
                        width = view.width
                        height = view.height
                    }
                }.also { dialog ->
                    val location = host.intent.getIntArrayExtra("brickcount.location") ?: throw IllegalArgumentException("BrickCounterDetail location extra is missing")
                    val screenLocation = IntArray(2)
                    dialog.getLocationOnScreen(screenLocation)

                    // Shifts the divider by the gap between the caller's location and the
                    // divider's own screen spot: location (100, 500) with the divider at (0, 200)
                    // gives a shift of (100, 300).
                    dialog.translationX = (location[0] - screenLocation[0]).toFloat()
                    dialog.translationY = (location[1] - screenLocation[1]).toFloat()

                    // The same gap is then taken against the container, which gives the list
                    // item's start offset.
                    view.getLocationOnScreen(screenLocation)

                    host.startTranslationX = location[0] - screenLocation[0]
                    host.startTranslationY = location[1] - screenLocation[1]

                    // A saved bundle means the activity is being recreated, so every animation
                    // below gets zero duration and the views jump straight to the open state.
                    val justChangedRotation = bundle != null

                    with(binding.listItem.root) {
                        translationX = host.startTranslationX.toFloat()
                        translationY = host.startTranslationY.toFloat()

                        // Animates from the start offset to the layout position while tilting the
                        // box by -10 degrees; the back callback reverses both.
                        with(animate()) {
                            duration = if (justChangedRotation) {
                                0L
                            } else {
                                400L
                            }

                            translationX(0f)
                            translationY(0f)
                            rotation(-10f)

                            interpolator = host.interpolator
                        }
                    }

                    with(binding.divider) {
                        visibility = View.VISIBLE
                        (background as TransitionDrawable).startTransition(if (justChangedRotation) { 0 } else { 200 })
                    }

                    (binding.contentFrame.background as TransitionDrawable).startTransition(if (justChangedRotation) { 0 } else { 200 })

                    //fade texts in
                    val fade = AlphaAnimation(0f, 1f).apply {
                        duration = if (justChangedRotation) {
                            0
                        } else { 300 }

                        fillAfter = true
                        // Texts start fading in 100 ms after the animation begins.
                        startOffset = 100
                    }

                    with(binding) {
                        footerView.startAnimation(fade)
                        subtitleView.startAnimation(fade)
                        titleView.startAnimation(fade)
                        actionButton.startAnimation(fade)
                        iconView.startAnimation(fade)
                    }
                }
            }

            // Returning true lets the current frame draw.
            return true
        }
    }
}
