/*
 * Gives a hanger card two shaped backgrounds with the same outline: an elevated white one on the
 * card and a flat, tinted one on its inner container. The outline comes from createHangerShape. It
 * slants the top edge by a cut size taken from a dimension resource, through HangerEdgeTreatment.
 * It sets the left and right edges to NoCutEdgeTreatment. The remaining edge and all corners keep
 * the builder's defaults.
 */
package app.feed3

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CarouselBinding
import app.imageloading.ImageLoader
import app.ui.getColorCompat
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.alnolin.common.legolife.R

// item_feed_hanger's views as this holder names them: the root card and its container_layout.
private val CarouselBinding.footerContainer: ConstraintLayout get() = headerContainer
private val CarouselBinding.container: ConstraintLayout get() = constraintLayout

internal class HangerViewHolder(
    val binding: CarouselBinding,
    val imageLoader: ImageLoader,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    /**
     * Each background gets its own model from createHangerShape; both are built once per holder
     * rather than on each bind.
     */
    init {
        binding.footerContainer.background = MaterialShapeDrawable().apply {
            setElevation(
                binding.root.resources.getDimensionPixelSize(
                    R.dimen.content_elevation
                ).toFloat()
            )
            setFillColor(ColorStateList.valueOf(binding.root.context.getColorCompat(R.color.white)))
            setShapeAppearanceModel(createHangerShape(binding.root.resources))
        }
        binding.container.background = MaterialShapeDrawable().apply {
            setFillColor(
                ColorStateList.valueOf(
                    binding.root.context.getColorCompat(
                        R.color.hanger_background_color
                    )
                )
            )
            setShapeAppearanceModel(createHangerShape(binding.root.resources))
        }
    }

    // Straight edge running from (0, cutSize) to (length, 0).
    class HangerEdgeTreatment(private val cutSize: Float) : EdgeTreatment() {

        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            // center and interpolation are ignored, so the cut always has its full size; for
            // example, cutSize 24 on a 300 px edge starts at offset 24 and falls evenly to 0 at
            // the end.
            shapePath.reset(0f, cutSize)
            shapePath.lineTo(0f, cutSize)
            shapePath.lineTo(length, 0f)
        }
    }

    // Leaves the edge without a path.
    class NoCutEdgeTreatment : EdgeTreatment() {

        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
        }
    }

    companion object {

        fun createHangerShape(resources: Resources): ShapeAppearanceModel {
            return ShapeAppearanceModel.Builder().apply {
                // getDimension returns pixels, so the cut scales with screen density.
                setTopEdge(HangerEdgeTreatment(resources.getDimension(R.dimen.feed_hanger_top_left_cut_size)))
                setLeftEdge(NoCutEdgeTreatment())
                setRightEdge(NoCutEdgeTreatment())
            }.build()
        }
    }
}
