/*
 * Shows the text color choices in a RecyclerView list adapter. Each TextDecorationUiModel is bound
 * to an inflated item layout, and a tap reports that item's color integer to the callback given at
 * construction. Every view holder carries that same callback. Submitted lists are diffed against
 * the current one by the callback below.
 */
package com.alnolin.common.legolife.feature.upload.order.textdecoration

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel.TextDecorationUiModel
import app.databinding.ThreeImageBinding as ItemTextColorDecorationBinding
import app.extensions.layoutInflater

class TextColorAdapter(private val onColorClick: (Int) -> Unit) :
    ListAdapter<TextDecorationUiModel, TextColorAdapter.ColorViewHolder>(DIFF_CALLBACK) {

    /**
     * The item is captured at bind time, so a click reports the color that was bound, even if the
     * list changed after binding.
     */
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) = with(getItem(position)) item@{
        with(holder.binding) {
            setDecoration(this@item)
            root.setOnClickListener {
                // Clicks are ignored while the holder has no position.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.listener(this@item.color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(
            DataBindingUtil.inflate(
                parent.layoutInflater,
                R.layout.item_text_color_decoration,
                parent,
                false
            ),
            onColorClick
        )


    /**
     * The holder keeps the callback itself, so the click listener set in onBindViewHolder can call
     * it.
     */
    class ColorViewHolder(val binding: ItemTextColorDecorationBinding, val listener: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root)

    companion object {

        // Items are matched by color alone, so two entries with the same color count as one item.
        // Contents are compared with equals, so a changed item with an unchanged color is treated
        // as an update of that row, not as a new row.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TextDecorationUiModel>() {

            override fun areItemsTheSame(oldItem: TextDecorationUiModel, newItem: TextDecorationUiModel) = oldItem.color == newItem.color
            override fun areContentsTheSame(oldItem: TextDecorationUiModel, newItem: TextDecorationUiModel) = oldItem == newItem
        }
    }
}
