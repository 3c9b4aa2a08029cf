/*
 * Lists StickerModel items and routes taps to a StickerSelectionCallback. The adapter keeps one
 * click function and one image loader and hands both to every holder it creates. Binding writes
 * the loader and the item into the layout's variables.
 */
package sticker.picker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBaseBinding
import app.imageloading.ImageLoader
import wf.StickerModel
import app.extensions.layoutInflater
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerSelectionCallback

class StickerAdapter(
    private val imageLoader: ImageLoader,
    clickForwarder: StickerSelectionCallback,
) : ListAdapter<StickerModel, StickerAdapter.StickerViewHolder>(DIFF_CALLBACK) {

    /**
     * This assignment compiles only because StickerSelectionCallback is a (StickerModel) -> Unit.
     */
    private val onStickerClick: (StickerModel) -> Unit = clickForwarder

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StickerModel>() {
            override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem == newItem
            // Every old and new pair counts as the same item, so whether a row is rebound rests
            // only on the equals check in areContentsTheSame.
            override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel) = true
        }
    }

    class StickerViewHolder(
        val binding: ImageBaseBinding,
        val onStickerClick: (StickerModel) -> Unit,
        val imageLoader: ImageLoader,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            imageModel = holder.imageLoader
            viewModel = item
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now rather than an earlier one.
            root.setOnClickListener(
                { holder.onStickerClick(item) }
            )
        }
    }

    /**
     * Each new holder gets a freshly inflated layout that is not yet attached to the parent, since
     * the third argument is false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StickerViewHolder(
            ImageBaseBinding.inflate(parent.layoutInflater, parent, false),
            onStickerClick,
            imageLoader,
        )
}
