/*
 * Binds an article feed item into an editorial hanger card. It tints the card and indicator with
 * the group's primary color and shows a countdown badge only for an active idle-state leaf
 * campaign. It then lays out one of two header styles: a group header shows just the box logo and
 * takes no clicks, while an NPC header shows an avatar and name and is clickable. Every item gets
 * its main image, title and whole-card click. Both type indicators are then moved below the header
 * and image, either at once or after the next layout. An optional hub campaign icon is loaded last
 * and made clickable.
 */
package app.content.listener

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.challenge.mapping.FeedItem
import app.databinding.FeedItemBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.binding.setTextColorForBackground
import app.ui.formatCountdown
import app.ui.getItemResources
import com.alnolin.common.legolife.R
import header.HeaderItem

/**
 * Exposes its binding, image loader and nullable event callback; the click listeners built in bind
 * are handed this holder.
 */
class EditorialArticleViewHolder(
    val binding: FeedItemBinding,
    val imageLoader: ImageLoader,
    @JvmField val onClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {
    /**
     * Mutates views, so it runs on the main thread; most state is reset per item, but header
     * layout only for the two header types handled below.
     */
    fun bind(articleContent: FeedItem.Article) {
        val groupColor = articleContent.groupColor
        // Color.parseColor throws IllegalArgumentException on a string it does not recognise,
        // which aborts the rest of the bind.
        val hangerColor = Color.parseColor(groupColor.primary)
        binding.cardView.setCardBackgroundColor(hangerColor)
        binding.editorialTypeIndicator.setIconBackgroundColor(hangerColor)
        // Only the idle-state entry is read; a missing entry (null) or a non-leaf type falls to
        // the else branch and hides the badge.
        when (val campaignData = articleContent.campaignData[CampaignState.CampaignStateIdle]) {
            is CampaignData.LeafCampaignData -> {
                if (campaignData.isActiveChallenge) {
                    binding.alternateTypeIndicator.setTypeBackgroundColor(hangerColor)
                    val resources = binding.root.context
                    binding.alternateTypeIndicator.setTypeText(
                        formatCountdown(
                            resources,
                            campaignData.timer
                        )
                    )
                    // Each path sets the badge visibility explicitly, so a reused holder never
                    // keeps a badge from its previous item.
                    binding.alternateTypeIndicator.isVisible = true

                } else {
                    binding.alternateTypeIndicator.isVisible = false
                }
            }
            else -> {
                binding.alternateTypeIndicator.isVisible = false
            }
        }

        val header = articleContent.header
        val layoutPrimary = binding.layoutPrimary
        val layoutHeaderSpace = binding.space
        val thumbnail = binding.imageViewEnd
        val label = binding.titleText
        val logoImage = binding.imageViewTop
        // Headers of any other type match neither branch, so padding, sizes, visibility and click
        // state keep whatever the holder's previous bind set.
        if (header is HeaderItem.GroupHeader) {
            imageLoader.loadWithDefaults(
                view = logoImage,
                url = header.boxLogo
            )
            // Top padding is zeroed here; the NPC branch sets its own value, so each style sets
            // the top padding itself.
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingRight,
                binding.root.paddingBottom,
            )

            // Assigning layoutParams back, rather than only mutating them, requests a new layout
            // with the logo header height.
            layoutPrimary.layoutParams = layoutPrimary.layoutParams.apply {
                height = getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
            }
            // The cast requires the spacer to sit in a ConstraintLayout; any other parent throws
            // ClassCastException.
            layoutHeaderSpace.layoutParams = (layoutHeaderSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }
            thumbnail.isGone = true
            label.isGone = true
            logoImage.isVisible = true
            // This removes a header listener left by an earlier NPC bind.
            layoutPrimary.setOnClickListener(null)
            // View.setOnClickListener marks the view clickable even when given null, so
            // clickability is switched off separately.
            layoutPrimary.isClickable = false
        } else if (header is HeaderItem.NpcHeader) {
            val paddingTop = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding)
            binding.root.setPadding(
                binding.root.paddingLeft,
                paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom,
            )
            layoutPrimary.layoutParams = layoutPrimary.layoutParams.apply {
                height = getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
            }
            layoutHeaderSpace.layoutParams = (layoutHeaderSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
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

            // Outline clipping is switched off only in this branch; the group branch does not set
            // it back.
            binding.cardView.clipToOutline = false
            binding.root.clipToOutline = false
            binding.layoutSecondary.clipToOutline = false

            label.text = header.npc.name
            setTextColorForBackground(label, groupColor.primary)
            // Header taps go to ArticleClickListener with argument 0; the hub icon below uses the
            // same class with 1.
            layoutPrimary.setOnClickListener(ArticleClickListener(articleContent, this, 0))
        }

        val imageView = binding.imageView
        imageLoader.loadWithDefaults(
            view = imageView,
            url = articleContent.primaryImage,
            options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(res = R.drawable.bg_general_placeholder))
        )


        binding.subtitleText.text = articleContent.title

        // The whole-card tap uses ContentClickListener, separate from the header and hub icon
        // listeners.
        binding.root.setOnClickListener(ContentClickListener(this, 0, articleContent))

        // Both indicators hang just below the header and the article image
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // Reached only when the root is laid out with no pending request, so the header and
            // image heights read here are current.
            val indicatorTranslationY =
                binding.root.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                    .toFloat()

            // For example, header 120 + image 300 + margin 16 − indicator 48 gives a 388 px
            // downward shift.
            binding.editorialTypeIndicator.translationY =
                layoutPrimary.height + imageView.height + indicatorTranslationY - binding.editorialTypeIndicator.height
            // This reuses the editorial indicator's height rather than its own, so both indicators
            // get the same offset.
            binding.alternateTypeIndicator.translationY =
                layoutPrimary.height + imageView.height + indicatorTranslationY - binding.editorialTypeIndicator.height

        } else {
            // Otherwise heights may be zero or stale, so the same calculation waits for the root's
            // next layout pass.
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
                    // Removed before computing so it fires once; the offset then stays until bind
                    // runs again.
                    v.removeOnLayoutChangeListener(this)
                    val indicatorTranslationY =
                        binding.root.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                            .toFloat()
                    binding.editorialTypeIndicator.translationY =
                        layoutPrimary.height + imageView.height + indicatorTranslationY - binding.editorialTypeIndicator.height
                    binding.alternateTypeIndicator.translationY =
                        layoutPrimary.height + imageView.height + indicatorTranslationY - binding.editorialTypeIndicator.height
                }
            })
        }

        val indicatorIcon = binding.iconImage
        val hubCampaignIcon = articleContent.hubCampaignModel
        // With no hub campaign model the icon is gone, and a gone view receives no taps.
        if (hubCampaignIcon != null) {
            indicatorIcon.isVisible = true
            val hubCampaignModel = hubCampaignIcon
            // The hub link string is parsed to a Uri and loaded as the icon image, center-cropped.
            val imageUri = Uri.parse(hubCampaignModel.hubLink)
            imageLoader.loadWithDefaults(
                view = indicatorIcon,
                url = imageUri,
                options = ImageOptions(imageCropOption = ImageCrop.CenterCrop)
            )
            // Same listener class as the NPC header; argument 1 tells the two apart.
            indicatorIcon.setOnClickListener(ArticleClickListener(articleContent, this, 1))
        } else {
            indicatorIcon.isGone = true
        }
    }
}
