/*
 * View holder for a banner carousel: it owns an InfoBannerAdapter wired to the click callback and
 * installs that adapter on the carousel RecyclerView.
 */
package app.ui.banner

import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.CarouselBinding2
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import infobanner.InfoBannerAdapter

class InfoBannerViewHolder(
    val binding: CarouselBinding2,
    onItemClick: (UiEvent) -> Unit
) : BaseViewHolder(binding.root) {
    val adapter = InfoBannerAdapter(onItemClick)

    init {
        with(binding.carousel) {
            adapter = this@InfoBannerViewHolder.adapter

            // attachToRecyclerView throws if a fling listener is already set, so a snap helper is
            // attached only when none exists.
            if (onFlingListener == null) {
                LinearSnapHelper().attachToRecyclerView(this)
            }

            // Disable change animations for the carousel items.
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }
}
