/*
 * Shows a list of image URIs in a circular image view as a slideshow that moves on every 1.5
 * seconds. Callers pass images to setImages, which either stores them and sets state to STOPPED
 * or, once enqueued, only shows the first one. runSlides then plays the stored list, and stop or
 * detaching cancels the work in the view's main-thread scope. The int displayState and the public
 * State enum track separate things: whether new lists are stored, and whether slides are playing.
 */
package com.alnolin.common.legolife.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.loadCircularImage
import com.alnolin.common.legolife.R
import app.databinding.ImageFrameBinding2 as ImageFrameBinding
import androidx.databinding.DataBindingUtil
import app.ui.getDrawableResource as drawable
import app.extensions.layoutInflater
import app.imageloading.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SlideShowView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Uses a SupervisorJob, so one failing child does not cancel the others. Only its children are
     * ever cancelled, never the scope itself, so the scope still works after the view is attached
     * again.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val binding: ImageFrameBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.view_slide_show, this, true)

    private lateinit var imageLoader: ImageLoader
    private var bitmaps = listOf<Bitmap>()
    private var images = listOf<Uri>()
    private var displayState = DEFAULT_STATE
    private var slideIndex = 0

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    init {
        // The styled attribute array is recycled once the placeholder flag has been read.
        context.obtainStyledAttributes(attributeSet, R.styleable.SlideShowView).apply {
            // First attribute of the styleable: whether the placeholder image is shown
            if (getBoolean(0, true)) {
                binding.image.apply {
                    setImageDrawable(context.drawable(R.drawable.bg_general_placeholder))
                }
            }

            recycle()
        }

        // Clicks on the overlay are passed on as clicks on this view, so listeners set on the view
        // receive them.
        binding.overlay.setOnClickListener { performClick() }
    }

    /**
     * Puts the view back in the default state, so the next setImages call stores its list again
     * instead of only showing the first image.
     */
    fun reset() {
        displayState = DEFAULT_STATE
        isClickable = true
        slideIndex = 0
        binding.frame.visibility = View.GONE

        scope.launch {
            resetBlock()
        }
    }

    private suspend fun resetBlock() {
    }

    fun setImages(loader: ImageLoader, images: List<Uri>, markAsEnqueued: Boolean = false, force: Boolean = false) {
        imageLoader = loader

        // Cancels any coroutine still running in scope, such as an earlier setImagesBlock, before
        // the new list is handled.
        scope.coroutineContext.cancelChildren()
        with(binding) {

            if (markAsEnqueued) {
                displayState = ENQUEUED
                frame.visibility = View.GONE
            }

            // Once enqueued, each call without force only loads the first image and leaves images
            // unchanged. In the default state, or with force, the new list is stored.
            if (displayState != DEFAULT_STATE && !force) {
                if (displayState == ENQUEUED) {

                    // An empty list leaves the current image as it is.
                    images.firstOrNull()?.run {

                        binding.image.loadCircularImage(
                            this,
                            imageLoader,
                            true,
                            context.drawable(R.drawable.bg_general_placeholder)!!
                        )
                    }
                }
            } else {

                this@SlideShowView.images = images

                scope.launch {
                    setImagesBlock(force)
                }
            }
        }
    }

    private suspend fun setImagesBlock(force: Boolean) {
        // Resetting the index here makes runSlides start again from the first image.
        slideIndex = 0
        state = State.STOPPED
    }

    /** A click starts the slides when they are stopped and stops them while they play. */
    enum class State { LOADING, STOPPED, PLAYING }

    var state = State.LOADING
        private set

    /** Shows the images in turn from the current one; with loop, starts again after the last. */
    suspend fun runSlides(loop: Boolean) {
        // With an empty list it returns at once and leaves state unchanged.
        if (images.isEmpty()) return
        state = State.PLAYING
        binding.frame.visibility = View.VISIBLE
        // For three images without loop, indexes 0, 1 and 2 are shown for 1500 ms each, about 4.5
        // s in all; then slideIndex goes back to 0 and state becomes STOPPED. With loop the outer
        // loop never ends by itself, so only cancellation stops it.
        do {
            while (slideIndex < images.size) {
                binding.image.loadCircularImage(images[slideIndex], imageLoader, true, context.drawable(R.drawable.bg_general_placeholder)!!)
                delay(SLIDE_DURATION_MS)
                slideIndex++
            }
            slideIndex = 0
        } while (loop)
        state = State.STOPPED
    }

    fun stop() {
        // Only coroutines started in scope are cancelled; a runSlides call running in another
        // scope goes on.
        scope.coroutineContext.cancelChildren()
        state = State.STOPPED
    }

    companion object {
        private const val DEFAULT_STATE = 1

        // Only the first image is shown, without a slideshow
        private const val ENQUEUED = 4

        private const val SLIDE_DURATION_MS = 1500L
    }
}
