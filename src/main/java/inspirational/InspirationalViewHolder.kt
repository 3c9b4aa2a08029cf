/*
 * Provides holders for the two row kinds of the inspirational list, which share one bind that
 * pushes the item and the image loader into the data binding. The header holder gives its root
 * layout a white, elevated shape once, when it is created, so rebinding does not rebuild it. The
 * image holder also sets a click listener that reports the row's adapter position.
 */
package inspirational

import android.content.res.ColorStateList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IndexIndicatorBinding
import app.databinding.TextCardBinding
import app.imageloading.ImageLoader
import app.ui.getColorCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import brilelix.ZigzagEdge
import ui.decor.CornerCutShape
import com.alnolin.common.legolife.R

sealed class InspirationalViewHolder<B : ViewDataBinding>(
    val binding: B,
    val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * executePendingBindings applies the new variables at once, so a recycled row does not show
     * the previous item's data for a frame.
     */
    open fun bind(item: InspirationalItem) = binding.run {
        // binding variable ids of the item and the image loader
        setVariable(24, item)
        setVariable(8, imageLoader)
        executePendingBindings()
    }

    class HeaderViewHolder(textCardBinding: TextCardBinding, imageLoader: ImageLoader) :
        InspirationalViewHolder<TextCardBinding>(textCardBinding, imageLoader) {
        init {
            val drawable = MaterialShapeDrawable()
            binding.rootLayout.apply {
                drawable.setElevation(
                    resources.getDimensionPixelSize(R.dimen.content_elevation)
                        .toFloat()
                )
                drawable.setFillColor(
                    ColorStateList.valueOf(
                        context.getColorCompat(R.color.white)
                    )
                )

                // This one size goes to both the bottom edge treatment and the bottom left corner
                // treatment, so the two stay matched.
                val cornerCutSize =
                    resources.getDimensionPixelSize(R.dimen.inspirational_header_shape_bottom_margin)
                        .toFloat()
                val rightCornerRadius =
                    resources.getDimensionPixelSize(R.dimen.inspirational_header_shape_right_corner_radius)
                        .toFloat()
                val leftCornerRadius =
                    resources.getDimensionPixelSize(R.dimen.inspirational_header_shape_left_corner_radius)
                        .toFloat()
                // Only the bottom edge and the bottom corners are changed; the top edges and
                // corners keep the builder's defaults.
                drawable.setShapeAppearanceModel(ShapeAppearanceModel.builder().apply {
                    // apply edge transformations
                    setBottomEdge(ZigzagEdge(6, cornerCutSize))
                    // apply corners transformations
                    setBottomRightCorner(RoundedCornerTreatment())
                    setBottomRightCornerSize(rightCornerRadius)
                    setBottomLeftCorner(CornerCutShape(cornerCutSize, leftCornerRadius))
                }.build())
                background = drawable
            }
        }
    }

    class ImageViewHolder(
        indexIndicatorBinding: IndexIndicatorBinding,
        imageLoader: ImageLoader,
        private val itemClickListener: (Int) -> Unit
    ) : InspirationalViewHolder<IndexIndicatorBinding>(indexIndicatorBinding, imageLoader) {

        override fun bind(item: InspirationalItem) {
            super.bind(item)
            // The listener is set again on every bind. The position is read when the click happens
            // rather than at bind time, so if the row moves after binding, the click still reports
            // its current position.
            binding.root.setOnClickListener {
                itemClickListener(bindingAdapterPosition)
            }
        }
    }
}
