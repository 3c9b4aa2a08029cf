/*
 * View holder for a banner card. Its init gives the container a white, elevated, card-shaped
 * background once. Its bind attaches the model to the binding and routes taps to the click
 * callback: the action button sends an open-topic event and the image sends a preview event, each
 * carrying the bound model.
 */
package app.ui.banner

import android.content.res.ColorStateList
import app.databinding.ProgressButtonBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.ui.getColorCompat
import com.alnolin.common.legolife.R
import infobanner.InfoBannerUiModel
import infobanner2.createCardShape
import com.google.android.material.shape.MaterialShapeDrawable

class ContentViewHolder(
    val binding: ProgressButtonBinding,
    val onItemClick: (UiEvent) -> Unit
) : BaseViewHolder(binding.root) {

    fun bind(data: InfoBannerUiModel) {
        binding.setPresenter(data)
        // Listeners are replaced on every bind, so a recycled holder reports the newly bound
        // model.
        binding.actionButton.setOnClickListener {
            onItemClick(UiEvent.OpenTopic(data))
        }
        binding.imageView.setOnClickListener {
            onItemClick(UiEvent.OpenTopicPreview(data))
        }
    }

    /**
     * This runs once per holder; only bind changes from item to item.
     */
    init {
        val shape = MaterialShapeDrawable()
        val container = binding.container
        shape.setElevation(container.resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
        shape.setFillColor(
            ColorStateList.valueOf(
                container.context.getColorCompat(R.color.white)
            )
        )
        shape.setShapeAppearanceModel(
            createCardShape(
                container.resources,
                null
            )
        )
        container.background = shape
    }
    companion object {
        const val TYPE_BANNER = 0
    }
}
