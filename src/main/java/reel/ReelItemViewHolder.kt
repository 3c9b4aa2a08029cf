/*
 * Holds one reel row's binding, image loader, action callback and config, plus the tap state it
 * shares with the slideshow coroutine. Its gesture detector turns a double tap into a like plus a
 * Retry action. A confirmed single tap clicks the content container, unless a press shown just
 * before has blocked taps. singleTapAllowed is the same flag the slideshow loop waits on, so a
 * press also pauses the slideshow.
 */
package reel

import app.ui.reactions.ContentAction as UiAction
import app.ui.reactions.ContentAction.Retry
import android.graphics.drawable.TransitionDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import app.sdk.config.ConfigSource
import app.databinding.ContentActionBinding5
import app.imageloading.ImageLoader

class ReelItemViewHolder(
    internal val binding: ContentActionBinding5,
    internal val imageLoader: ImageLoader,
    internal val onAction: ((UiAction) -> Unit)?,
    internal val appConfiguration: ConfigSource
) : ReelBaseViewHolder(binding.root) {


    /**
     * Last transition drawable set by the slideshow.
     */
    internal var slideShowDrawable: TransitionDrawable? = null
    internal var lastPressTime: Long = 0
    internal var singleTapAllowed: Boolean = true


    /**
     * Gesture detector that handles double taps and single taps on the reel item
     */
    val gestureDetector = GestureDetector(
        binding.root.context, object : GestureDetector.SimpleOnGestureListener() {

            // a press blocks the click of the following single tap
            override fun onShowPress(e: MotionEvent) {
                // Clearing this flag also pauses the slideshow loop.
                singleTapAllowed = false
                lastPressTime = System.currentTimeMillis()
                super.onShowPress(e)
            }


            override fun onDoubleTap(e: MotionEvent): Boolean {
                binding.likeButton.performLike()
                onAction?.invoke(Retry)
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // A blocked tap is used up once: it re-enables taps instead of clicking.
                if (singleTapAllowed)
                    binding.contentContainer.performClick()
                else
                    singleTapAllowed = true
                return super.onSingleTapConfirmed(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val pressTime = System.currentTimeMillis() - lastPressTime
                // A press released within 500 ms still counts as a tap. For example, shown at 1000
                // and released at 1300 gives 300, so taps are allowed again and the confirmed tap
                // clicks.
                if (pressTime < 500) {
                    singleTapAllowed = true
                }
                return super.onSingleTapUp(e)
            }


        }
    )

    companion object {

        // Start index for the slideshow.
        const val DEFAULT_POSITION = 0
    }


}

/**
 * A double tap runs the like button's own click handler.
 */
private fun com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView.performLike() = onLikeClicked()
