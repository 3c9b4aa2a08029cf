package app.ui.banner

import android.content.res.ColorStateList
import app.databinding.ProgressButtonBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.ui.getDimensionPixelSize
import com.alnolin.common.legolife.R
import infobanner.InfoBannerUiModel
import infobanner2.createCardShape
import vb.g_2

class ContentViewHolder(
    val binding: ProgressButtonBinding,
    val onItemClick: (UiEvent) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Listeners are set on every bind so clicks report the current data, not data from a recycled
     * item.
     */
    fun bind(data: InfoBannerUiModel) {
        binding.setPresenter(data)
        binding.actionButton.setOnClickListener {
            onItemClick(UiEvent.OnInfoBannerPrimaryAction(data))
        }
        binding.imageView.setOnClickListener {
            onItemClick(UiEvent.OnInfoBannerContentClick(data))
        }
    }

    init {
        // The card background is built once per holder, in init, rather than on every bind.
        val shape = g_2()
        val container = binding.container
        shape.l(container.resources.getDimensionPixelSize(R.dimen.content_elevation))
        shape.m(
            ColorStateList.valueOf(
                container.context.getDimensionPixelSize(R.color.white)
            )
        )
        shape.setShapeAppearanceModel(
            createCardShape(
                container.resources,
                null
            )
        )
        // This replaces any background set on the container in the layout.
        container.background = shape
    }
    companion object {
        const val TYPE_BANNER = 0
    }
}
