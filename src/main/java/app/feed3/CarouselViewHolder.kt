/*
 * Shows a section's subsections as a horizontal strip, emits a section-tap event when one is
 * clicked, and scrolls to the selected subsection on each bind.
 */
package app.feed3

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.RecyclerBinding5
import app.feed.model.FeedItem
import app.groupdetail.HubAdapter
import app.imageloading.ImageLoader

internal class CarouselViewHolder(
    private val binding: RecyclerBinding5,
    imageLoader: ImageLoader,
    onEvent: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    val adapter: HubAdapter = HubAdapter(imageLoader)

    init {
        binding.list.apply {
            layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The qualified name is needed because inside apply a bare adapter would mean the
            // list's own property.
            adapter = this@CarouselViewHolder.adapter
        }

        this@CarouselViewHolder.adapter.onItemClickListener = {
            onEvent?.invoke(UiEvent.SectionTapped(it.sectionTag))
        }
    }

    fun bind(section: FeedItem.HubSectionList) {
        val list = section.subsections
        adapter.submitList(list)
        // A single subsection hides the strip; zero, or two or more, keep it visible.
        if (list.size == 1) {
            binding.list.visibility = View.GONE
        } else {
            binding.list.visibility = View.VISIBLE
        }
        // Scrolls to the first subsection whose isSelected flag is set.
        binding.list.layoutManager?.scrollToPosition(list.indexOfFirst { it.isSelected })
    }
}
