/*
 * Shows hub sub-sections as selectable images in a ListAdapter that diffs submitted lists with
 * DIFF. Each holder is created with an ItemClickDispatcher bound to this adapter. An image tap
 * passes the holder's position to the dispatcher, which looks the item up in currentList and hands
 * it to onItemClickListener. Binding sets the selected and enabled state, then loads either the
 * disabled image or the selected and unselected images together.
 */
package app.groupdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.ImageLoader
import app.sticker.load
import app.ui.binding.loadImage
import app.ui.binding.setSelectedState
import app.data.model.ImageSource
import app.databinding.ImageBinding4 as ItemHubBinding
import com.alnolin.common.legolife.R
import hub.campaign.HubCampaignSubSection

internal class HubAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<HubCampaignSubSection, HubAdapter.HubViewHolder>(DIFF) {

    /**
     * When null, the dispatcher drops taps without reading the list.
     */
    var onItemClickListener: ((HubCampaignSubSection) -> Unit)? = null

    override fun onBindViewHolder(holder: HubViewHolder, position: Int) {
        val imageContent = getItem(position)
        val binding = holder.binding
        val view = binding.image
        setSelectedState(view, imageContent.isSelected)
        val isDisabled = imageContent.isDisabled
        binding.image.isEnabled = !isDisabled
        if (isDisabled) {
            binding.image.loadImage(
                imageContent.disabled, holder.imageLoader
            )
        } else {
            // Both URLs are turned into remote image sources via toString and passed to load as
            // one pair.
            val src = imageContent.selected.toString()
            val selectedSource = ImageSource.RemoteImage(src)
            val unSrc = imageContent.unselected.toString()
            val unselectedSource = ImageSource.RemoteImage(unSrc)
            load(
                binding.image,
                selectedSource,
                unselectedSource,
                holder.imageLoader
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubViewHolder {
        val ir = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemHubBinding>(ir, R.layout.item_hub, parent, false)
        val clicker = ItemClickDispatcher(this)
        return HubViewHolder(binding, clicker, this.imageLoader)

    }

    companion object {
        val DIFF: DiffUtil.ItemCallback<HubCampaignSubSection> =
            object : DiffUtil.ItemCallback<HubCampaignSubSection>() {
                override fun areItemsTheSame(
                    oldItem: HubCampaignSubSection, newItem: HubCampaignSubSection
                ): Boolean {
                    // Items count as the same only when fully equal, so any change in equality
                    // shows as a removal plus an insertion rather than an update.
                    return (oldItem == newItem)
                }

                override fun areContentsTheSame(
                    oldItem: HubCampaignSubSection, newItem: HubCampaignSubSection
                ): Boolean {
                    return (oldItem.selected == newItem.selected)
                }
            }
    }

    class HubViewHolder(
        val binding: ItemHubBinding, clicker: ItemClickDispatcher, val imageLoader: ImageLoader
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at tap time, so a holder rebound to another row reports its new
            // row, and a detached one reports NO_POSITION.
            binding.image.setOnClickListener { clicker(bindingAdapterPosition) }
        }

        companion object {
            const val TYPE: Int = 0
        }

    }
}
