/*
 * Turns a list of inspirational items into two kinds of RecyclerView rows: a header card and
 * numbered image rows. getItemViewType picks a layout resource id for each item subclass,
 * onCreateViewHolder maps that id back to a binding and a holder, and onBindViewHolder hands the
 * item to the holder's bind. Both holders share the image loader, but only image rows get the
 * click callback. DiffUtil compares each submitted list using the callback in the companion
 * object.
 */
package inspirational

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.IndexIndicatorBinding
import app.databinding.TextCardBinding
import app.imageloading.ImageLoader
import app.ui.getLayoutInflater
import com.alnolin.common.legolife.R

class InspirationalAdapter(
    private val imageLoader: ImageLoader,
    private val itemClickListener: (Int) -> Unit
) : ListAdapter<InspirationalItem, InspirationalViewHolder<*>>(DIFF_CALLBACK) {

    /**
     * The layout resource id doubles as the view type, so each subclass gets a distinct, stable
     * number that onCreateViewHolder can match on.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is InspirationalItem.HeaderUiModel -> R.layout.item_inspirational_header
        is InspirationalItem.ImageUiModel -> R.layout.item_inspirational_image
    }

    override fun onBindViewHolder(holder: InspirationalViewHolder<*>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InspirationalViewHolder<*> {
        // Any view type that getItemViewType does not produce ends in the exception below.
        return when (viewType) {
            R.layout.item_inspirational_header -> {
                val textCardBinding =
                    TextCardBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                InspirationalViewHolder.HeaderViewHolder(textCardBinding, imageLoader)
            }
            R.layout.item_inspirational_image -> {
                val indexIndicatorBinding =
                    IndexIndicatorBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                InspirationalViewHolder.ImageViewHolder(indexIndicatorBinding, imageLoader, itemClickListener)
            }
            else -> throw IllegalArgumentException("${InspirationalAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InspirationalItem>() {
            // Items count as the same only when they are equal under data class equality, so an
            // item with any changed field is treated as a removal plus an insertion.
            override fun areItemsTheSame(
                oldItem: InspirationalItem,
                newItem: InspirationalItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: InspirationalItem,
                newItem: InspirationalItem
            ): Boolean {
                return oldItem::class.java == newItem::class.java
            }
        }
    }
}
