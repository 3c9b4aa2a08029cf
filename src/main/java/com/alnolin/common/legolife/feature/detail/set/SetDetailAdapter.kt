/*
 * Shows the set detail rows in a staggered grid, using each row model's layout id as its view
 * type. onCreateViewHolder inflates the matching binding and holder, handing over the image loader
 * and the click listener as they are at that moment. At bind time, instruction rows share a grid
 * row while all other rows span the full width. Section header titles are colored for the
 * background, and then the holder binds the model.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.DetailSetBaseBinding
import app.databinding.DetailSetItemBinding
import app.databinding.SetDetailBinding
import app.databinding.SetDetailBinding5
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.ui.binding.setTextColorForBackground
import app.ui.getLayoutInflater
import com.alnolin.common.legolife.R
import setdetail.inspiration.SetDetailEvent

class SetDetailAdapter(private val imageLoader: ImageLoader) : ListAdapter<SetDetailUiModel, RecyclerView.ViewHolder>(differCallback) {

    /**
     * Never changed here, so headers are always colored against the default light accent.
     */
    private var backgroundColor: String = GroupColor.DEFAULT.accentLight

    /**
     * Holders copy this at creation, so it must be set before rows are created. Holders made
     * earlier keep the old value.
     */
    var itemClickListener: ((SetDetailEvent) -> Unit)? = null

    /**
     * A when over the sealed model makes the layout-id view types complete, with one per subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SetDetailUiModel.SectionHeaderUiModel -> R.layout.item_set_detail_section_header
            is SetDetailUiModel.InspirationalUiModel -> R.layout.item_set_detail_inspirational
            is SetDetailUiModel.InstructionUiModel -> R.layout.item_set_detail_instruction
            is SetDetailUiModel.DbixUiModel -> R.layout.item_set_detail_dbix
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SetDetailViewHolder<*>) {
            // We just add span for item instruction
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).apply {
                // The cast assumes a StaggeredGridLayoutManager. Only instruction cards sit side
                // by side.
                isFullSpan = this@with !is SetDetailViewHolder.InstructionViewHolder
            }

            if (this is SetDetailViewHolder.SectionHeaderViewHolder) {
                // The title color is picked to stay readable on backgroundColor.
                setTextColorForBackground(binding.title, backgroundColor)
            }
        }

        val item = getItem(position)
        (holder as SetDetailViewHolder<*>).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_set_detail_section_header -> {
                val binding = DetailSetBaseBinding.inflate(parent.getLayoutInflater(), parent, false)
                SetDetailViewHolder.SectionHeaderViewHolder(binding)
            }
            R.layout.item_set_detail_inspirational -> {
                val binding = SetDetailBinding5.inflate(parent.getLayoutInflater(), parent, false)
                SetDetailViewHolder.InspirationalViewHolder(binding, imageLoader, itemClickListener)
            }
            R.layout.item_set_detail_instruction -> {
                val binding = DetailSetItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                SetDetailViewHolder.InstructionViewHolder(binding, imageLoader, itemClickListener)
            }
            R.layout.item_set_detail_dbix -> {
                val binding = SetDetailBinding.inflate(parent.getLayoutInflater(), parent, false)
                SetDetailViewHolder.DbixViewHolder(binding, itemClickListener)
            }
            else -> throw IllegalArgumentException("${this::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.")
        }
    }

    companion object {
        private val differCallback = object : DiffUtil.ItemCallback<SetDetailUiModel>() {
            // Data class equality means any changed field makes an item count as a different item.
            // DiffUtil then removes the old row and inserts a new one.
            override fun areItemsTheSame(oldItem: SetDetailUiModel, newItem: SetDetailUiModel): Boolean = oldItem == newItem

            // Items that matched above are already fully equal, so their contents need no further
            // check.
            override fun areContentsTheSame(oldItem: SetDetailUiModel, newItem: SetDetailUiModel): Boolean = true
        }
    }
}
