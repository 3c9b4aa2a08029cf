/*
 * Shows the keyboard's category thumbnails in a list and keeps track of which one is selected.
 * Each bound row gets a CategorySelectAction for its position, and a tap on the thumbnail runs
 * that action. The action moves selectedIndex, saves the old value in previousIndex, rebinds both
 * rows so their images swap, and reports the category id through onCategorySelected. Submitting a
 * new list resets the selection to the first row.
 */
package keyboard

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.imageloading.Dimension
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.keyboard.KeyCategory
import com.alnolin.common.legolife.R
import order.holders.UuidSelectionViewHolder
import java.util.UUID

class CategoryAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<KeyCategory, UuidSelectionViewHolder>(diffCallback) {

    /**
     * Receives the tapped category's id, after the selection indices have already been updated.
     */
    var onCategorySelected: ((UUID) -> Unit)? = null
    /**
     * The position drawn with the selected image; CategorySelectAction sets it and submitList
     * resets it to 0.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * The selection before the latest tap; CategoryScrollAction compares it with selectedIndex to
     * tell whether the selection moved to a later category.
     */
    @JvmField
    var previousIndex = 0

    override fun onBindViewHolder(holder: UuidSelectionViewHolder, position: Int) {
        val item = getItem(position)
        val selected = position == selectedIndex
        holder.header = item
        // Each row shows the image for its current state and prefetches the other one, so the swap
        // on selection change can come from the cache. Example: the selected row shows
        // selectedImageUrl and prefetches unselectedImageUrl.
        val urlToLoad = if (selected) item.selectedImageUrl else item.unselectedImageUrl
        val urlToFetch = if (selected) item.unselectedImageUrl else item.selectedImageUrl
        with(holder.binding) {
            // The item height is used for both sides, so thumbnails are loaded and prefetched as
            // squares.
            val itemSize = root.resources.getDimensionPixelSize(R.dimen.keyboard_category_item_height)
            imageLoader.loadWithListener(
                this.thumbnail,
                Uri.parse(urlToLoad),
                ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.ic_category_placeholder), ImageCrop.CenterCrop, Dimension(itemSize, itemSize)),
                null
            )
            imageLoader.prefetch(
                Uri.parse(urlToFetch),
                Dimension(itemSize, itemSize)
            )
            // The listener reads holder.onUuidSelected at click time, so it runs the action
            // assigned just below, not the one present now.
            this.thumbnail.setOnClickListener { holder.onUuidSelected?.invoke(item.id) }
        }
        holder.onUuidSelected = CategorySelectAction(this, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UuidSelectionViewHolder {
        return UuidSelectionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_keyboard_category,
                parent,
                false
            )
        )
    }

    // Public, so the keys list's scroll listener can look a category up by position.
    public override fun getItem(position: Int): KeyCategory = super.getItem(position)

    /**
     * Swaps in a no-op so a click on a recycled holder cannot reselect the position it was last
     * bound to before it is bound again.
     */
    override fun onViewRecycled(holder: UuidSelectionViewHolder) {
        holder.onUuidSelected = {}
    }

    /**
     * Each new list starts with the first category selected, and only row 0 is rebound here.
     */
    override fun submitList(list: List<KeyCategory>?) {
        super.submitList(list)
        selectedIndex = 0
        notifyItemRangeChanged(selectedIndex, 1)
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<KeyCategory>() {

        override fun areItemsTheSame(oldItem: KeyCategory, newItem: KeyCategory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: KeyCategory, newItem: KeyCategory): Boolean {
            return oldItem.id == newItem.id
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter, because it is passed to ListAdapter in
         * the constructor.
         */
        val diffCallback = CategoryDiffCallback()
    }
}
