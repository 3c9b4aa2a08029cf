/*
 * A card-shaped ConstraintLayout that shows a safety or moderation message in a speech bubble.
 * Construction inflates the layout into this view, routes taps on the close button and the root to
 * onClickListener, and paints the card background. setType chooses the texts and button visibility
 * for each AwarenessType. revealBubble makes the view visible after a delay on a main-thread
 * coroutine scope, while hideBubble and animateBubbleOut slide the right image out and hand the
 * end of that animation to RevealImageAction. The scope's children are cancelled on hide and on
 * detach, so a pending reveal does not run afterwards.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.google.android.material.shape.MaterialShapeDrawable

import com.alnolin.common.legolife.R

import androidx.databinding.DataBindingUtil
import app.databinding.ImageGalleryBinding as ViewChildSafetyReminderBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.safety.AwarenessType
import app.safety.RevealImageAction

import infobanner2.createCardShape

import androidx.core.content.ContextCompat.getColor
import app.ui.setOnAnimationEnd as onAnimationEnd

/**
 * Only the two-argument constructor exists, with defStyleAttr fixed at 0, which is the form layout
 * inflation calls.
 */
class ChildSafetyReminderView
constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

// Runs on the main dispatcher so the delayed reveal can touch views. Only its children are ever
// cancelled, never the scope itself, so revealBubble still works after a hide or a re-attach.
private val scope = CoroutineScope(Dispatchers.Main)

// attachToParent is true, so the inflated views become children of this layout.
internal val binding = DataBindingUtil.inflate<ViewChildSafetyReminderBinding>(
    LayoutInflater.from(context), R.layout.view_child_safety_reminder, this, true
)

var onHideListener: () -> Unit = {}
// Invoked both by the close button and by a tap anywhere on the root; it defaults to a no-op, so
// taps do nothing until a listener is set.
var onClickListener: () -> Unit = {}
// Called from inside the delayed reveal, after the view has been made visible.
var onRevealListener: () -> Unit = {}

init {
    binding.closeButton
            .setOnClickListener {
                onClickListener()
            }

    binding.root.setOnClickListener { onClickListener() }

    // Card background with the default reminder colour; showTip later replaces it with another
    // drawable in a different colour.
    MaterialShapeDrawable().apply {
        elevation = binding.rootLayout.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
        fillColor = ColorStateList.valueOf(
                getColor(context, R.color.child_safety_reminder_background)
        )
        shapeAppearanceModel = createCardShape(binding.rootLayout.resources, null)
        binding
                .rootLayout
                .background =
                this
    }

    // The view's own elevation, separate from the elevation set on the background drawable above.
    setElevation(
            context
                    .resources
                    .getDimensionPixelSize(
                            R.dimen.child_safety_reminder_elevation
                    ).toFloat())
}

/** Reveals the speech bubble after the given delay. */
fun revealBubble(delayMillis: Long = 1500L) {
    // Each call launches its own coroutine, so two quick calls make the view visible twice and
    // call onRevealListener twice. With the 1500 ms default, a hideBubble within that time cancels
    // the reveal.
    scope.launch {
        delay(delayMillis)
        visibility = VISIBLE
        onRevealListener()
    }
}

override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Cancels any reveal still waiting, so it never sets visibility or calls the listener on a
    // detached view.
    scope.coroutineContext.cancelChildren()
}

// These setters do the same as assigning the public listener properties directly.
fun setOnBubbleClickListener(listener: () -> Unit) {
    this.onClickListener = listener
}

fun setOnBubbleHideListener(listener: () -> Unit) {
    this.onHideListener = listener
}

fun setOnBubbleRevealListener(listener: () -> Unit) {
    this.onRevealListener = listener
}

/** Set type of safety reminder to be displayed. */
fun setType(safetyAwareness: AwarenessType) {
    // Each branch sets the two texts, but only some change button visibility, root clickability or
    // styling, and none restore them. Reusing one view across types therefore keeps earlier
    // changes; for example, CONTENT_FEED followed by COMMENT leaves the close button gone.
    when (safetyAwareness) {
        AwarenessType.FRIENDS -> {
            binding.apply {
                subtitleText.text = resources.getString(R.string.child_safety_captain_safety)
                titleText.text =
                        resources.getString(R.string.child_safety_friends_description)
            }
        }
        AwarenessType.CONTENT_FEED -> {
            binding.apply {
                subtitleText.text =
                        resources.getString(R.string.child_safety_captain_safety_hello)
                titleText.text = resources.getString(R.string.child_safety_intro_description)
                // The only branch that makes the code-of-conduct button visible.
                closeButton.visibility = View.GONE
                codeOfConductButton.visibility = View.VISIBLE
            }
        }
        AwarenessType.COMMENT -> {
            binding.apply {
                subtitleText.text = resources.getString(R.string.child_safety_captain_safety)
                titleText.text = resources.getString(R.string.child_safety_comment_description)
            }
        }
        AwarenessType.UPLOAD_FLOW_STICKERS -> {
            binding.apply {
                subtitleText.text = resources.getString(R.string.child_safety_captain_safety)
                titleText.text =
                        resources.getString(
                                R.string.child_safety_upload_flow_stickers_description
                        )
            }
        }
        AwarenessType.UPLOAD_FLOW_TITLE -> {
            binding.apply {
                subtitleText.text = resources.getString(R.string.child_safety_captain_safety)
                titleText.text =
                        resources.getString(
                                R.string.child_safety_upload_flow_title_description
                        )
            }
        }
        AwarenessType.LOCAL_NOTIFICATIONS -> {
            binding.apply {
                subtitleText.text = resources.getString(R.string.child_safety_captain_safety_local_notification_title)
                titleText.text =
                        resources.getString(
                                R.string.child_safety_captain_safety_local_notification_description
                        )
                closeButton.visibility = View.GONE
                codeOfConductButton.visibility = View.GONE
            }
        }

            AwarenessType.LOCAL_NOTIFICATION_SETTINGS -> {
                binding.apply {
                    subtitleText.text = resources.getString(R.string.captain_safety_local_notification_settings_title)
                    titleText.text = resources.getString(R.string.captain_safety_local_notification_settings_description)
                    closeButton.visibility = View.GONE
                    codeOfConductButton.visibility = View.GONE
                    // setOnClickListener in init made the root clickable; turning that off here
                    // stops taps on the root from reaching onClickListener.
                    root.isClickable = false
                }
            }

        // The four moderation tips share a title and go through showTip, which also restyles the
        // background and images.
        AwarenessType.MODERATION_TIP1 -> showTip(
                resources.getString(R.string.tips_moderation_title),
                resources.getString(R.string.tutorial_moderation_use_letters_step_description)
        )
        AwarenessType.MODERATION_TIP2 -> showTip(
            resources.getString(R.string.tips_moderation_title),
            resources.getString(R.string.tutorial_moderation_no_links_step_description)
        )
        AwarenessType.MODERATION_TIP3 -> showTip(
            resources.getString(R.string.tips_moderation_title),
            resources.getString(R.string.tutorial_moderation_dont_copy_step_description)
        )
        AwarenessType.MODERATION_TIP4 -> showTip(
            resources.getString(R.string.tips_moderation_title),
            resources.getString(R.string.tutorial_moderation_dont_share_personal_info_step_description)
        )
        AwarenessType.REELS_CHILD_SAFETY_NOTIFICATION -> {
            binding.apply {
                subtitleText.text = resources.getString(R.string.reels_child_safety_title)
                titleText.text =
                        resources.getString(R.string.reels_child_safety_description)
            }
        }
    }
}

/** Hide speech bubble completely. */
fun hideBubble() {
    // Does nothing when detached, since onDetachedFromWindow has already cancelled pending
    // reveals. When attached, it animates out only if the view is visible, but it always cancels a
    // pending reveal.
    if (ViewCompat.isAttachedToWindow(this)) {
        if (visibility == VISIBLE) {
            animateBubbleOut()
        }

        scope.coroutineContext.cancelChildren()
    }
}

/** Hide speech bubble with an animation. */
fun animateBubbleOut() {
    if (ViewCompat.isAttachedToWindow(this)) {
        binding.apply {
            // Slides rightImage straight down by its height plus 50 pixels; for example, a
            // 200-pixel-tall image moves 250 pixels. If the image has not been laid out yet, its
            // height is 0 and it moves only 50 pixels.
            val animation =
                    TranslateAnimation(
                                    0.0f,
                                    0.0f,
                                    0.0f,
                                    rightImage.height.toFloat() + 50
                            )
                            .apply {
                                duration = 250
                                // Keeps the image at its end position after the 250 ms run instead
                                // of snapping back.
                                fillAfter = true

                                // Inside apply, this is the TranslateAnimation, so the labelled
                                // this is needed to pass the view itself to RevealImageAction.
                                onAnimationEnd(RevealImageAction(rightImage, this@ChildSafetyReminderView))
                            }

            rightImage.startAnimation(animation)
        }
    }
}

/**
 * Shows a moderation tip in the bubble.
 */
private fun showTip(
    title: String,
    subtitle: String
    ) {
    // Leaves the close button's visibility alone and hides only the code-of-conduct button. The
    // new background, right image and close icon stay in place if setType is later called with
    // another type.
    binding.apply {
        subtitleText.text = title
        titleText.text = subtitle

        codeOfConductButton.visibility = View.GONE

        MaterialShapeDrawable().apply {
            elevation =
                rootLayout.resources.getDimensionPixelSize(R.dimen.content_elevation)
                    .toFloat()
            fillColor =
                ColorStateList.valueOf(
                    getColor(
                        rootLayout.context,
                        R.color.alex_safety_awareness
                    )
                )
            shapeAppearanceModel = createCardShape(rootLayout.resources, null)
            rootLayout
                .background =
                this
        }

        rightImage.setImageResource(R.drawable.ic_alex)
        closeButton.setImageResource(R.drawable.ic_checkmark_white)
    }
}
}

// view_child_safety_reminder's binding names the close and code-of-conduct buttons leftImage and centerImage.
private val ViewChildSafetyReminderBinding.closeButton get() = leftImage
private val ViewChildSafetyReminderBinding.codeOfConductButton get() = centerImage
