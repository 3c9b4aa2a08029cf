/*
 * Shows an image card that can be tilted left or right, with an optional badge card for multiple
 * images or GIFs. In init, the inflated root gets a hardware layer with a smoothing paint, and the
 * image and badge get padding from attribute index 0. setRotation tilts the whole view by an
 * integer resource and turns the badge card the opposite way. updateMultipleImageIndicator toggles
 * the badge and sets the image card's elevation and top margin to match.
 */
package com.alnolin.common.legolife.feature.feed.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.alnolin.common.legolife.R

import app.databinding.ImageCardsBinding
import app.extensions.layoutInflater
import app.ui.binding.setVisibleOrGone

@SuppressLint("Recycle")
internal class RotatableMediaView constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated attached to this view, so the root and cards below are descendants and rotate with
     * it.
     */
    private val binding = ImageCardsBinding.inflate(
            layoutInflater,
            this@RotatableMediaView,
            true
    )

    private val imageView: ImageView = binding.image

    init {
        // Anti-aliasing, bitmap filtering and dithering smooth the layer's edges and gradients
        // when the view is drawn rotated.
        Paint().also {
            it.isAntiAlias = true
            it.isFilterBitmap = true
            it.isDither = true
        }.let { paint ->
            binding.root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }

        context.obtainStyledAttributes(attrs, R.styleable.RotatableMediaView).run {
            // Index 0 is a dimension resource id, defaulting to content_padding_fixed, applied
            // equally to all four sides.
            val imagePadding = this@RotatableMediaView.resources.getDimensionPixelSize(getResourceId(0, R.dimen.content_padding_fixed))
            imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)

            val typeIndicatorPadding = this@RotatableMediaView.resources.getDimensionPixelSize(getResourceId(0, R.dimen.content_padding_fixed))
            binding.multipleImageIndicator.setPadding(typeIndicatorPadding, typeIndicatorPadding, typeIndicatorPadding, typeIndicatorPadding)
            recycle()
        }
    }

     fun getImage(): ImageView = imageView

    /**
     * Rotate the media view.
     */
    fun setRotation(rotation: Rotation) {
        // The integer resource sets the tilt size, and the enum supplies only its sign.
        val rotationDegree = resources.getInteger(R.integer.default_image_rotation).toFloat()

        // This calls View.setRotation(Float), the overload taking a number, not this method again.
        setRotation(rotation.degrees * rotationDegree)
        // The badge card turns opposite to the view, e.g. with a size of 5, LEFT gives the view -5
        // and the card +5, so on screen the two cancel and the card stays upright.
        binding.multipleImageIndicatorCard.setRotation(
                (if (rotation == Rotation.LEFT) 1f else -1f) * rotationDegree)
    }

    /**
     * The values are sign multipliers, not angles; -1 tilts counter-clockwise.
     */
    enum class Rotation(val degrees: Float) {
        LEFT(-1f),
        RIGHT(1f)
    }

    /**
     * Update the multiple image indicator and the image card elevation.
     */
    fun updateMultipleImageIndicator(showMultipleImageIndicator: Boolean, isGifImage: Boolean) {
        with(binding) {
            val imageCard = cardLeft
            val imageLayoutParams = imageCard.layoutParams as ConstraintLayout.LayoutParams
            val iconResId = if (isGifImage) R.drawable.ic_gif_icon else R.drawable.ic_multiple_images_icon

            multipleImageIndicator.setImageResource(iconResId)
            setVisibleOrGone(multipleImageIndicator, showMultipleImageIndicator)
            setVisibleOrGone(multipleImageIndicatorCard, showMultipleImageIndicator)

            // With the badge shown, the image card rises to high_elevation and drops by
            // small_padding; otherwise it returns to card_elevation with no top margin.
            if (showMultipleImageIndicator) {
                ViewCompat.setElevation(imageCard, imageCard.resources.getDimensionPixelSize(R.dimen.high_elevation).toFloat())
                // The margin is changed on the existing layout params object, not assigned through
                // setLayoutParams.
                imageLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.small_padding)
            } else {
                ViewCompat.setElevation(imageCard, imageCard.resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat())
                imageLayoutParams.topMargin = 0
            }
        }
    }
}

/** The media's image view, under the name the feed and detail adapters read. */
internal val RotatableMediaView.image: ImageView get() = getImage()
