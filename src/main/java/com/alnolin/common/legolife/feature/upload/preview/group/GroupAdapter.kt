/*
 * Shows a RecyclerView list that mixes section titles with group rows. Each group row is either
 * plain or shows whether its id is in the shared selectedIds list. The view type is the layout
 * resource, so getItemViewType and onCreateViewHolder must agree on it, and each group holder gets
 * its own GroupHeaderViewModel when it is created. The adapter only reads items, selectedIds and
 * dimUnselected. Callers change them, then ask for a rebind carrying the alpha payload to refresh
 * dimming without a full bind.
 */
package com.alnolin.common.legolife.feature.upload.preview.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import app.databinding.ImagePairBaseBinding
import app.databinding.TextOnlyBinding6
import app.group.GroupModel
import app.group2.GroupHeaderViewModel
import app.imageloading.ImageLoader

class GroupAdapter(
    private val imageLoader: ImageLoader,
    internal val selectedIds: ArrayList<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts true when three or more ids are already selected, so 3 ids gives true and unselected
     * selectable rows draw at half alpha. It is not recomputed when selectedIds changes later, so
     * callers must update it themselves.
     */
    var dimUnselected = selectedIds.size >= 3

    var items: List<ListItem> = emptyList()

    /**
     * Read only in onCreateViewHolder and handed to each new holder, so it must be set before rows
     * are first created. Holders made earlier keep the old lambda.
     */
    var onItemClickListener: ((Int) -> Unit) = {}

    override fun getItemCount(): Int = items.size

    /**
     * Layout ids double as view types: both group kinds share one layout and holder, while titles
     * use the other layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.GroupItem, is ListItem.SelectableGroupItem -> R.layout.item_upload_group
            is ListItem.TitleItem -> R.layout.item_tag_section_title
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> {
                when (val item = getItem(position)) {
                    is ListItem.GroupItem -> {
                        val group = item.group
                        holder.selected = false

                        holder.binding.apply {
                            // Alpha is reset to 1 because a recycled holder may still carry the
                            // 0.5 left by a dimmed selectable row.
                            holder.itemView.alpha = 1f
                            this.item?.let { viewModel ->
                                viewModel.bindGroup(group)
                                viewModel.isVisible.set(true)
                                thumbnail.setImageResource(R.drawable.ic_checkmark_white)
                            }
                        }
                    }
                    is ListItem.SelectableGroupItem -> {
                        val group = item.group
                        // Ids are compared as strings, so the group id is turned into its string
                        // form to match the entries of selectedIds.
                        val isSelected = selectedIds.contains(group.id.toString())
                        // Only unselected rows dim. With dimUnselected true, a selected row stays
                        // at alpha 1 and an unselected one drops to 0.5.
                        val dim = !isSelected && dimUnselected
                        holder.selected = true

                        holder.binding.apply {
                            holder.itemView.alpha = if (dim) 0.5f else 1f
                            this.item?.let { viewModel ->
                                viewModel.bindGroup(group)
                                // Here the view model's isVisible follows selection, whereas plain
                                // group rows always set it true.
                                viewModel.isVisible.set(isSelected)
                                thumbnail.setImageResource(R.drawable.ic_checkmark_white)
                            }
                        }
                    }
                    else -> {}
                }
            }
            is SectionViewHolder -> {
                val item = getItem(position)
                if (item is ListItem.TitleItem) {
                    holder.binding.titleView.setText(item.titleRes)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A rebind carrying the alpha payload changes only the opacity of unselected selectable
        // rows, and selected rows and other item kinds keep what the last full bind set. Any other
        // payload list, including an empty one, falls back to the full bind.
        if (payloads.contains("ALPHA_CHANGED_PAYLOAD")) {
            val item = items[position]

            if (holder !is GroupViewHolder || item !is ListItem.SelectableGroupItem) {
                return
            }

            if (!selectedIds.contains(item.group.id.toString())) {
                holder.binding.root.alpha = if (dimUnselected) 0.5f else 1f
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_upload_group -> {
                GroupViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_upload_group,
                        parent,
                        false,
                    ),
                    imageLoader = imageLoader,
                    onItemClickListener = onItemClickListener,
                )
            }
            else -> {
                // Any view type other than the group layout builds a section holder.
                SectionViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_tag_section_title,
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    internal fun getItem(position: Int) = items[position]

    class GroupViewHolder(
        val binding: ImagePairBaseBinding,
        imageLoader: ImageLoader,
        onItemClickListener: ((Int) -> Unit),
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The view model and click listener are attached once per holder and reused across
         * rebinds. The position is read at click time, so it follows moves made since binding, and
         * it can be RecyclerView.NO_POSITION while the row is being removed.
         */
        init {
            val viewModel = GroupHeaderViewModel(imageLoader)
            binding.item = viewModel
            binding.root.setOnClickListener {
                onItemClickListener(bindingAdapterPosition)
            }
        }

        var selected = false

        companion object {
            internal const val TYPE: Int = 0
        }
    }

    class SectionViewHolder(val binding: TextOnlyBinding6) : RecyclerView.ViewHolder(binding.root)

    sealed class ListItem {
        class GroupItem(val group: GroupModel) : ListItem()

        class SelectableGroupItem(val group: GroupModel) : ListItem()

        class TitleItem(@StringRes val titleRes: Int) : ListItem()
    }
}
