/*
 * Shows preset background items in a RecyclerView and reports taps on them. onCreateViewHolder
 * hands the image loader and click callback to each new holder; onBindViewHolder puts the item at
 * a position into its binding and wires the tap.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.AvatarBadgeBinding as ItemPresetBackgroundBinding
import app.imageloading.ImageLoader
import com.alnolin.common.legolife.R

class PresetBackgroundAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClickListener: (PresetBackgroundItemUiModel) -> Unit
) : ListAdapter<PresetBackgroundItemUiModel, PresetBackgroundViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PresetBackgroundViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ItemPresetBackgroundBinding>(
            LayoutInflater.from(parent.context), R.layout.item_preset_background, parent, false
        )
        return PresetBackgroundViewHolder(
            imageLoader = imageLoader,
            binding = binding,
            itemClickListener = onItemClickListener
        )
    }

    override fun onBindViewHolder(
        holder: PresetBackgroundViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        holder.binding.apply {
            setItem(item)

            // Set on every bind so the lambda captures this position's current item, not one from
            // an earlier use of the recycled holder.
            root.setOnClickListener {
                holder.itemClickListener(item)
            }
        }
    }

    companion object {
        /**
         * Rows keep their identity by imageUri and are rebound when any constructor field differs,
         * e.g. selectedNumber going from null to 1.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PresetBackgroundItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: PresetBackgroundItemUiModel,
                newItem: PresetBackgroundItemUiModel
            ): Boolean = oldItem.imageUri == newItem.imageUri

            override fun areContentsTheSame(
                oldItem: PresetBackgroundItemUiModel,
                newItem: PresetBackgroundItemUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
