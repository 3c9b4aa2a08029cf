/*
 * Binds a poll feed item into an editorial hanger card. It tints the card and type indicator with
 * the group's primary color and applies one of two header styles. A group header shows only the
 * box logo and takes no clicks; an NPC header shows avatar and name, relaxes clipping and becomes
 * clickable. The poll image, title and a card tap routed through ClickDispatcher are set for every
 * poll. The single type indicator is then placed below the header and image now or after the next
 * layout, and an optional hub campaign icon is shown and made clickable.
 */
package app.content.listener

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.challenge.mapping.FeedItem
import app.databinding.EditorialCardBinding9
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.featureflag.ClickDispatcher
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.binding.setTextColorForBackground
import app.ui.getItemResources
import com.alnolin.common.legolife.R
import header.HeaderItem

/**
 * Holds the binding, image loader and nullable event callback; PollClickListener and
 * ClickDispatcher instances built in bind receive this holder.
 */
class EditorialPollViewHolder(
    val binding: EditorialCardBinding9,
    val imageLoader: ImageLoader,
    @JvmField val onClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {
    /**
     * Runs on the main thread since it changes views; header state is reset only when the header
     * is a group or NPC header.
     */
    fun bind(pollContent: FeedItem.Poll) {
        val groupColor = pollContent.groupColor
        // An unparseable primary color string makes Color.parseColor throw, ending the bind before
        // anything else is set.
        val hangerColor = Color.parseColor(groupColor.primary)
        binding.cardView.setCardBackgroundColor(hangerColor)
        binding.typeIndicator.setIconBackgroundColor(hangerColor)

        val header = pollContent.header
        val container = binding.container
        val spacer = binding.spacer
        val thumbnail = binding.thumbnail
        val label = binding.indicatorTitle
        val logoImage = binding.indicatorImage
        // Any other header type skips both branches and inherits the previous item's header layout
        // on a reused holder.
        if (header is HeaderItem.GroupHeader) {
            imageLoader.loadWithDefaults(
                view = logoImage,
                url = header.boxLogo
            )
            // Top padding is zeroed for the logo style; the NPC branch below writes its own value.
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingRight,
                binding.root.paddingBottom,
            )

            // Writing layoutParams back triggers a relayout at the logo header height.
            container.layoutParams = container.layoutParams.apply {
                height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
            }
            // Requires the spacer's parent to be a ConstraintLayout, otherwise ClassCastException.
            spacer.layoutParams = (spacer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }
            thumbnail.isGone = true
            label.isGone = true
            logoImage.isVisible = true
            container.setOnClickListener(null)
            // setOnClickListener(null) still leaves the view clickable, so this line stops the
            // container taking taps.
            container.isClickable = false

        } else if (header is HeaderItem.NpcHeader) {
            // NPC headers get their top padding, header height and spacer offset from separate
            // dimension resources.
            val paddingTop = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding)
            binding.root.setPadding(
                binding.root.paddingLeft,
                paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom,
            )
            container.layoutParams = container.layoutParams.apply {
                height = getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
            }
            spacer.layoutParams = (spacer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
            }
            thumbnail.isVisible = true
            label.isVisible = true
            logoImage.isGone = true

            imageLoader.loadWithDefaults(
                view = thumbnail,
                url = header.npc.image,
                options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(res = R.drawable.ic_avatarplaceholder))
            )

            // Outline clipping is turned off only here; a later group bind does not restore it.
            binding.cardView.clipToOutline = false
            binding.root.clipToOutline = false
            binding.bottomSection.clipToOutline = false

            label.text = header.npc.name
            setTextColorForBackground(label, groupColor.primary)
            // Header taps use PollClickListener with argument 0; the hub icon uses argument 1.
            container.setOnClickListener(PollClickListener(pollContent, this, 0))
        }


        val imageView = binding.secondaryImage
        imageLoader.loadWithDefaults(
            view = imageView,
            url = pollContent.primaryImage,
            options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(res = R.drawable.bg_general_placeholder))
        )

        binding.subtitle.text = pollContent.title

        // Card taps go through ClickDispatcher with this holder, 26 and the poll item.
        binding.root.setOnClickListener(ClickDispatcher(this, 26, pollContent))

        // The type indicator hangs just below the header and the poll image
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // Only reached when the root is laid out and not awaiting layout, so the container and
            // image heights are current.
            val indicatorTranslationY =
                binding.root.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                    .toFloat()

            // For example, container 120 + image 300 + margin 16 − indicator 48 moves the
            // indicator down 388 px.
            binding.typeIndicator.translationY =
                container.height + imageView.height + indicatorTranslationY - binding.typeIndicator.height

        } else {
            // Heights are not yet reliable here, so the calculation is deferred to the root's next
            // layout.
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first keeps this a one-time adjustment per bind.
                    v.removeOnLayoutChangeListener(this)
                    val indicatorTranslationY =
                        binding.root.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                            .toFloat()
                    binding.typeIndicator.translationY =
                        container.height + imageView.height + indicatorTranslationY - binding.typeIndicator.height
                }
            })
        }

        val indicatorIcon = binding.indicatorIcon
        val hubCampaignIcon = pollContent.hubCampaignModel
        // Without a hub campaign model the icon is gone and cannot be tapped.
        if (hubCampaignIcon != null) {
            indicatorIcon.isVisible = true
            val hubCampaignModel = hubCampaignIcon
            // The hub link is parsed to a Uri and loaded circle-cropped, unlike the center crop in
            // the article holder.
            val imageUri = Uri.parse(hubCampaignModel.hubLink)
            imageLoader.loadWithDefaults(
                view = indicatorIcon,
                url = imageUri,
                options = ImageOptions(imageCropOption = ImageCrop.CircleCrop)
            )
            indicatorIcon.setOnClickListener(PollClickListener(pollContent, this, 1))
        } else {
            indicatorIcon.isGone = true
        }
    }

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
