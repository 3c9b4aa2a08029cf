/*
 * Shows InfoBannerUiModel rows through a ListAdapter, which diffs each submitted list with
 * diffCallback. Every row gets a ContentViewHolder built on an inflated ProgressButtonBinding.
 * Binding hands the model at that position to the holder, which reports clicks through
 * onItemClick.
 */
package infobanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ProgressButtonBinding as InfoBannerViewHolderBinding
import app.feed3.UiEvent
import app.ui.banner.ContentViewHolder

class InfoBannerAdapter(val onItemClick: ((UiEvent) -> Unit)) :
    ListAdapter<InfoBannerUiModel, ContentViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InfoBannerViewHolderBinding.inflate(inflater, parent, false)
        // Every holder shares the same onItemClick given to the adapter.
        return ContentViewHolder(binding, onItemClick)
    }


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<InfoBannerUiModel>() {
            override fun areContentsTheSame(
                oldItem: InfoBannerUiModel,
                newItem: InfoBannerUiModel
            ): Boolean {
                // Data-class equality compares all seven fields, so any change rebinds the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: InfoBannerUiModel,
                newItem: InfoBannerUiModel
            ): Boolean {
                // Rows match by type alone, so two banners of one InfoBannerType in a list count
                // as the same row.
                return oldItem.type == newItem.type
            }

        }
    }
}
