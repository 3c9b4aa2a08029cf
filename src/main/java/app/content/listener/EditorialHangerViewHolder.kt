/*
 * Binds a FeedItem.Product into a feed card. It colors the card and indicator from the product's
 * group color, and sets up the header area for a box logo or for an NPC avatar with a name. It
 * loads the product image and title, and sends UiEvent.ProductTapped through the optional callback
 * when the user taps. Once view sizes are known, it shifts the type indicator vertically, either
 * at once or through a one-shot layout listener. A circular campaign image is shown only when a
 * hub campaign model is present.
 */
package app.content.listener

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.challenge.mapping.FeedItem
import app.databinding.FeedCardBaseBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import header.HeaderItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.binding.setTextColorForBackground
import app.detail.adapter.toUiModelFromAlbum
import app.ui.getItemResources
import com.alnolin.common.legolife.R

internal class EditorialHangerViewHolder
internal constructor(
    val binding: FeedCardBaseBinding,
    val imageLoader: ImageLoader,
    @JvmField val onItemClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {

    fun bindProduct(productContent: FeedItem.Product) {
        // set color
        val groupColor = productContent.groupColor
        // The primary string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // otherwise the call throws and the rest of the bind does not run.
        val cardColor = Color.parseColor(groupColor.primary)
        binding.card.setCardBackgroundColor(cardColor)
        binding.indicator.setIconBackgroundColor(cardColor)

        // display header
        val header = productContent.header

        val headerSpace = binding.headerSpace
        val avatar = binding.avatar
        val boxLogo = binding.thumbnail
        val title = binding.title
        val actionsContainer = binding.actionsContainer
        val rootLayout = binding.root

        // Both header branches set padding, container height, header margin, visibility and the
        // click state, because a recycled holder may still carry values from a bind with the other
        // header kind; the null branch leaves all of these as the previous bind set them.
        when (header) {
            is HeaderItem.GroupHeader -> {
                imageLoader.loadWithDefaults(boxLogo, header.boxLogo)
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    0,
                    rootLayout.paddingRight,
                    rootLayout.paddingBottom,
                )

                // Assigning layoutParams back through the setter, not only mutating them, makes
                // the view request a new layout with the new height.
                actionsContainer.layoutParams = actionsContainer.layoutParams.apply {
                    height =
                        getItemResources().getDimensionPixelSize(R.dimen.editorial_hanger_box_logo_header_height)
                }

                // The cast requires headerSpace to sit directly inside a ConstraintLayout; with
                // any other parent it throws ClassCastException.
                headerSpace.layoutParams = (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                }

                avatar.isVisible = false
                title.isVisible = false
                boxLogo.isVisible = true
                // setOnClickListener marks a view clickable even when given null, so isClickable
                // is cleared afterwards to drop the NPC tap handling a recycled view may still
                // have.
                actionsContainer.setOnClickListener(null)
                actionsContainer.isClickable = false
            }

            is HeaderItem.NpcHeader -> {
                val paddingTopBottom =
                    getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_hanger_npc_header_padding)
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    paddingTopBottom,
                    rootLayout.paddingRight,
                    rootLayout.paddingBottom,
                )

                actionsContainer.layoutParams = actionsContainer.layoutParams.apply {
                    height =
                        getItemResources().getDimensionPixelSize(R.dimen.feed_hanger_editorial_npc_header_size)
                }

                headerSpace.layoutParams = (headerSpace.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin =
                        getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                }

                avatar.isVisible = true
                title.isVisible = true
                boxLogo.isVisible = false
                val npc = header.npc
                imageLoader.loadWithDefaults(
                    view = avatar,
                    url = npc.image,
                    options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder)),
                )
                // Outline clipping is turned off on the card, root and header container, so
                // content drawn past their outlines is not cut off.
                binding.card.clipToOutline = false
                rootLayout.clipToOutline = false
                binding.headerContainer.clipToOutline = false
                title.text = npc.name
                // The title color is chosen against the same primary color used for the card
                // background.
                setTextColorForBackground(title, groupColor.primary)

                // Only the NPC header gets its own tap handler; it sends the same ProductTapped
                // event as a tap on the whole card.
                actionsContainer.setOnClickListener {
                    onItemClick?.invoke(
                        UiEvent.ProductTapped(productContent.toUiModelFromAlbum(), "Product", productContent.id),
                    )
                }
            }
            null -> Unit
        }

        imageLoader.loadWithDefaults(
            view = binding.actionIcon,
            url = productContent.primaryImage,
            options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)),
        )

        binding.description.text = productContent.title

        // Each tap builds a fresh UI model from the bound productContent; nothing is sent when
        // onItemClick is null.
        rootLayout.setOnClickListener { onItemClick?.invoke(UiEvent.ProductTapped(productContent.toUiModelFromAlbum(), "Product", productContent.id)) }

        // Place the type indicator below the product image and header once the sizes are known
        if (ViewCompat.isLaidOut(rootLayout) && !rootLayout.isLayoutRequested) {
            val margin =
                rootLayout.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                    .toFloat()
            // The indicator's top moves down by the image height plus the header height plus the
            // margin, minus its own height. For example, 200 + 48 + 8 − 24 gives 232 px.
            binding.indicator.translationY =
                binding.actionIcon.height + actionsContainer.height + margin - binding.indicator.height
        } else {
            // If layout is still pending, the same offset is computed once real sizes exist; each
            // bind made before layout adds its own listener.
            rootLayout.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing the listener first makes it run only once, so later relayouts
                        // do not recompute the offset.
                        view.removeOnLayoutChangeListener(this)
                        val margin =
                            binding.root.resources
                                .getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                                .toFloat()
                        binding.indicator.translationY =
                            binding.actionIcon.height + binding.actionsContainer.height + margin - binding.indicator.height
                    }
                },
            )
        }

        val hubCampaignModel = productContent.hubCampaignModel
        if (hubCampaignModel != null) {
            binding.likeCount.isVisible = true
            // hubLink is parsed as an image URI and loaded, circle-cropped, into the likeCount
            // view.
            val uri = Uri.parse(hubCampaignModel.hubLink)
            imageLoader.loadWithDefaults(
                view = binding.likeCount,
                url = uri,
                options = ImageOptions(imageCropOption = ImageCrop.CircleCrop),
            )
            binding.likeCount.setOnClickListener { onItemClick?.invoke(UiEvent.ProductTapped(productContent.toUiModelFromAlbum(), "Product", productContent.id)) }
        } else {
            // Hiding the view sets it to GONE, which covers a recycled holder whose previous
            // product had a campaign.
            binding.likeCount.isVisible = false
        }
    }
}
