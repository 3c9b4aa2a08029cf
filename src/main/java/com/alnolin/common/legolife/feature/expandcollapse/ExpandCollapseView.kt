/*
 * A ConstraintLayout that inflates its guideline layout, binds it to its own
 * ExpandCollapseViewModel and feeds that model the subtitle's line count. A private lifecycle
 * owner is started on attach and stopped on detach, so data binding observes the model only while
 * the view is in a window. The init block reads the decoration mode and inner padding from
 * attributes once. setData then pushes the ui model, decorates the view for the chosen mode, and
 * pins or resets the counted lines. Clicks do not toggle anything here; they report the current
 * expanded flag to the registered listener.
 */
package com.alnolin.common.legolife.feature.expandcollapse

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getFloatOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.lifecycle.Lifecycle
import app.databinding.GuidelineBinding
import app.expandcollapse.ExpandCollapseUiModel
import app.expandcollapse.ExpandCollapseViewModel
import app.ui.getColorCompat
import app.ui.getLayoutInflater
import com.alnolin.common.legolife.R
import feed.ui.LifecycleOwnerHolder
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as MaterialRoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath

/**
 * Custom view with expand/collapse logic and additional layout modes.
 */
class ExpandCollapseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * A line count of 0 means the subtitle has not been laid out yet; onLayout ignores it, and
         * forceCountRow resets to it so counting starts again.
         */
        const val INITIAL_LINE_COUNT = 0
    }

    /**
     * How the view decorates its content, read from the layoutMode attribute.
     */
    enum class LayoutMode {
        /**
         * Declaration order matters: the layoutMode attribute's integer is used as an index into
         * values(), so 0 selects SHAPED_DIVIDER and 1 selects ELEVATED.
         */
        SHAPED_DIVIDER,
        ELEVATED
    }

    private val lifecycleOwner = LifecycleOwnerHolder()
    private val binding: GuidelineBinding =
        GuidelineBinding.inflate(getLayoutInflater(), this, true)
    private val viewState: ExpandCollapseViewModel
    private var clickListener: ((Boolean) -> Unit)? = null
    /**
     * Largest subtitle line count seen so far. It only rises in onLayout, and setData either pins
     * it at Int.MAX_VALUE or drops it back to 0.
     */
    private var maxLineCount = INITIAL_LINE_COUNT
    private var layoutMode = LayoutMode.SHAPED_DIVIDER

    init {
        viewState = ExpandCollapseViewModel()

        binding.lifecycleOwner = lifecycleOwner
        binding.viewState = viewState
        // A null expanded value is reported to the listener as false.
        binding.rootLayout.setOnClickListener { clickListener?.invoke(viewState.isExpanded.value == true) }

        context.obtainStyledAttributes(attrs, R.styleable.ExpandCollapseView).apply {
            // getIntOrThrow throws IllegalArgumentException when the attribute is absent, which
            // falls back to SHAPED_DIVIDER; innerPadding falls back to 0 the same way.
            layoutMode = try {
                LayoutMode.values()[getIntOrThrow(R.styleable.ExpandCollapseView_layoutMode)]
            } catch (e: IllegalArgumentException) {
                LayoutMode.SHAPED_DIVIDER
            }

            val guidelinePercentage = try {
                getFloatOrThrow(R.styleable.ExpandCollapseView_innerPadding)
            } catch (e: IllegalArgumentException) {
                0f
            }
            // The fraction insets the two guidelines from opposite sides. An innerPadding of 0.1
            // puts the end guideline at 10% and the start guideline at 90%; the default of 0 gives
            // 0% and 100%.
            binding.endGuideline.setGuidelinePercent(guidelinePercentage)
            binding.startGuideline.setGuidelinePercent(1f - guidelinePercentage)
        }.recycle()

        val defaultPaddingHorizontal = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        setPadding(
            defaultPaddingHorizontal,
            defaultPaddingHorizontal,
            defaultPaddingHorizontal,
            defaultPaddingHorizontal
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Records the subtitle's line count.
     * This will set [maxLineCount] only if it is larger than the current value.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        with(binding.subtitleView) {
            // Only growth is recorded. If the subtitle later wraps to fewer lines, the row count
            // stays unchanged until forceCountRow resets it.
            if (lineCount != INITIAL_LINE_COUNT && lineCount > maxLineCount) {
                maxLineCount = lineCount
                viewState.updateRowCount(maxLineCount)
            }
        }
    }

    fun setData(uiModel: ExpandCollapseUiModel) {
        viewState.uiModel.value = uiModel
        viewState.isExpanded.value = uiModel.isExpanded
        val resources = resources
        when (layoutMode) {
            LayoutMode.SHAPED_DIVIDER -> {
                val dividerView = binding.dividerView

                // Uses a dark fill. The top and bottom edges are straight lines offset by margin,
                // the left corners use the custom arc treatment, and the right corners use
                // Material rounding of size corners.
                val drawable = MaterialShapeDrawable()
                drawable.setFillColor(ColorStateList.valueOf(context.getColorCompat(R.color.black_80percent)))
                val margin = resources.getDimensionPixelSize(R.dimen.group_description_shape_margin).toFloat()
                val corners = resources.getDimensionPixelSize(R.dimen.group_description_shape_corner_radius).toFloat()
                drawable.shapeAppearanceModel = ShapeAppearanceModel.Builder().apply {
                    setTopEdge(RightEdgeTreatment(margin))
                    setTopLeftCorner(RoundedCornerTreatment(margin, margin, corners))
                    setTopRightCorner(MaterialRoundedCornerTreatment())
                    setTopRightCornerSize(corners)
                    setBottomEdge(LeftEdgeTreatment(margin))
                    setBottomRightCorner(MaterialRoundedCornerTreatment())
                    setBottomRightCornerSize(corners)
                    setBottomLeftCorner(RoundedCornerTreatment(margin, margin, corners))
                }.build()
                dividerView.background = drawable
            }
            LayoutMode.ELEVATED -> {
                setElevation(resources.getDimension(R.dimen.content_elevation))
                // Elevation is applied even when there is no color. primary must be a string that
                // Color.parseColor accepts, such as #RRGGBB, or the call throws.
                if (uiModel.groupColor?.primary != null)
                    setBackgroundColor(Color.parseColor(uiModel.groupColor.primary))
            }
        }
        // Runs the pending binding updates now, so the views hold the new model before the
        // line-count handling below.
        binding.executePendingBindings()
        if (uiModel.isExpanded) {
            // onLayout only accepts counts above maxLineCount, so this value stops any later
            // layout from changing the row count while the view is expanded.
            maxLineCount = Int.MAX_VALUE // set arbitrary max line count
            viewState.updateRowCount(maxLineCount)
        }
        // Resetting to 0 and requesting layout makes the next pass record the subtitle's current
        // line count afresh. This runs after the expanded branch, so forceCountRow wins when both
        // flags are set.
        if (uiModel.forceCountRow) {
            maxLineCount = INITIAL_LINE_COUNT
            forceLayout()
        }
    }

    fun setOnClickListener(listener: (Boolean) -> Unit) {
        clickListener = listener
    }

    /**
     * Draws the edge as one straight line to the far end, shifted by outset across the edge in the
     * edge's local coordinates.
     */
    class RightEdgeTreatment(private val outset: Float) : EdgeTreatment() {
        override fun getEdgePath(length: Float, interpolation: Float, boundsScale: Float, shapePath: ShapePath) =
            shapePath.lineTo(length, outset)
    }

    /**
     * Same as RightEdgeTreatment, but the line runs toward negative x.
     */
    class LeftEdgeTreatment(private val outset: Float) : EdgeTreatment() {
        override fun getEdgePath(length: Float, interpolation: Float, boundsScale: Float, shapePath: ShapePath) =
            shapePath.lineTo(-length, outset)
    }

    /**
     * Implementation of rounded corner treatment.
     * Draws a quarter arc of the given radius, offset by [backAngle] and [frontAngle].
     */
    class RoundedCornerTreatment(
        private val backAngle: Float,
        private val frontAngle: Float,
        private val cornerRadius: Float
    ) : CornerTreatment() {

        /**
         * The supplied angle, interpolation and radius are ignored, so the corner's size comes
         * only from cornerRadius, and backAngle and frontAngle act as the x and y offsets. With
         * margin 8 and radius 12, the path starts at (8, 8) and the arc's box spans (8, 8) to (32,
         * 32), sweeping 90 degrees from the 180-degree point.
         */
        override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
            shapePath.reset(backAngle, frontAngle, 180f, 180 - 90f)
            shapePath.addArc(
                backAngle,
                frontAngle,
                backAngle + cornerRadius * 2,
                frontAngle + cornerRadius * 2,
                180f,
                90f
            )
        }
    }

}
