/*
 * Binds a video feed item into the like-item card: a group or NPC header, thumbnail, title and
 * description, like and comment counts, favorite state and an optional hub campaign badge. Every
 * tap path ends in the optional onAction callback. It gets there either directly with UiEvent
 * values or through the click listeners and touch handler built here, each given this holder. bind
 * runs again whenever the holder is reused, so most steps set a view state in both branches to
 * overwrite what an earlier item left.
 */
package app.feed3

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LikeItemBinding
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.toAttributes
import app.sdk.config.ConfigSource
import app.ui.binding.setCompactNumber
import app.ui.binding.setTextColorForBackground
import app.ui.itemResources
import app.ui.setTextWithHashtags
import com.alnolin.common.legolife.R
import header.HeaderItem

class EditorialViewHolder(
    val binding: LikeItemBinding,
    val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
    val appConfiguration: ConfigSource
) : BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The lint suppression covers setting a touch listener on the root view, which handles clicks
     * through a gesture detector instead of performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: FeedItem.VideoContent) {
        val context = binding.root.context
        val bindingRoot = binding.root

        // Card background uses the group color
        val groupColor = item.groupColor
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // groupColor.primary must be a color string such as #RRGGBB.
        binding.cardView.setCardBackgroundColor(Color.parseColor(groupColor.primary))

        // Only group and NPC headers reshape the header; any other header type leaves the header
        // views, padding and header listener as they are.
        when (val header = item.header) {
            is HeaderItem.GroupHeader -> {
                imageLoader.loadWithDefaults(binding.groupBanner, header.boxLogo)
                // Group headers start flush with the top of the card, while NPC headers get a top
                // padding from resources.
                bindingRoot.setPadding(
                    bindingRoot.paddingLeft,
                    0,
                    bindingRoot.paddingRight,
                    bindingRoot.paddingBottom
                )

                val headerLayoutParams = binding.header.layoutParams
                headerLayoutParams.height = itemResources.getDimensionPixelSize(R.dimen.editorial_header_height)
                // Assigning the params back is what makes the view request a new layout; changing
                // the height field alone would not be applied.
                binding.header.layoutParams = headerLayoutParams

                // The cast throws ClassCastException unless headerSpace sits inside a
                // ConstraintLayout.
                val headerSpaceParams = binding.headerSpace.layoutParams as ConstraintLayout.LayoutParams
                headerSpaceParams.topMargin = 0
                binding.headerSpace.layoutParams = headerSpaceParams

                // All three visibilities are set in each branch, so a reused card never shows both
                // the banner and the avatar with name.
                binding.avatar.visibility = View.GONE
                binding.name.visibility = View.GONE
                binding.groupBanner.visibility = View.VISIBLE

                binding.header.setOnClickListener(DataClickListener(item, this))
            }
            is HeaderItem.NpcHeader -> {
                val padding = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
                bindingRoot.setPadding(
                    bindingRoot.paddingLeft,
                    padding,
                    bindingRoot.paddingRight,
                    bindingRoot.paddingBottom
                )

                val headerLayoutParams = binding.header.layoutParams
                headerLayoutParams.height = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size)
                binding.header.layoutParams = headerLayoutParams

                val headerSpaceParams = binding.headerSpace.layoutParams as ConstraintLayout.LayoutParams
                headerSpaceParams.topMargin = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                binding.headerSpace.layoutParams = headerSpaceParams

                binding.avatar.visibility = View.VISIBLE
                binding.name.visibility = View.VISIBLE
                binding.groupBanner.visibility = View.GONE

                imageLoader.loadWithDefaults(
                    binding.avatar,
                    header.npc.image,
                    ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
                )

                // With outline clipping off on the root, content layout and card, children drawn
                // outside these views' outlines stay visible.
                binding.root.clipToOutline = false
                binding.contentLayout.clipToOutline = false
                binding.cardView.clipToOutline = false
                binding.name.text = header.npc.name
                // The name's text color is picked against the group's primary color, the same
                // color used for the card background.
                setTextColorForBackground(
                    binding.name,
                    groupColor.primary
                )

                binding.header.setOnClickListener(MenuClickListener(0, item, this))
            }
            else -> Unit
        }

        imageLoader.loadWithDefaults(
            binding.videoThumbnail,
            item.primaryImage,
            ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
        )

        val title = item.title
        // The title is shown in shareCount.
        binding.shareCount.text = title

        val description = item.description
        // TextUtils.isEmpty is true for both null and "", so either hides the description and
        // gives the title a fixed bottom padding instead.
        if (TextUtils.isEmpty(description)) {
            binding.description.visibility = View.GONE
            val padding = binding.shareCount.context.resources
                .getDimensionPixelSize(R.dimen.content_padding_fixed)
            binding.shareCount.setPadding(0, 0, 0, padding)
        } else {
            binding.description.visibility = View.VISIBLE
            
            // Hashtag taps send HashtagTapped with false, and any other tap on the description
            // sends the same ProductTapped event as a single tap on the card.
            binding.description.setTextWithHashtags(
                description,
                appConfiguration,
                onHashTagClicked = { tag ->
                    onAction?.invoke(UiEvent.HashtagTapped(tag, false))
                },
                onClick = {
                    onAction?.let { onAction ->
                        onAction(UiEvent.ProductTapped(item.toUiModelFromSource(), "Video", item.id))
                    }
                }
            )
            // The padding is cleared here so a reused card does not keep the bottom padding from
            // an item without a description.
            binding.shareCount.setPadding(0, 0, 0, 0)
        }

        bindLikeButton(
            binding.likeButton,
            item,
            onAction,
            item.toAttributes(),
            this
        )

        binding.avatarBorder.setOnClickListener(DataClickListener(1, item, this))

        // Double tap likes the video, a single tap opens it
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                binding.likeButton.onLikeClicked()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onAction?.let { onAction ->
                    onAction(UiEvent.ProductTapped(item.toUiModelFromSource(), "Video", item.id))
                }
                return super.onSingleTapConfirmed(e)
            }
        })

        // A view holds one touch listener, so this replaces the one from the previous bind.
        bindingRoot.setOnTouchListener(GestureTouchHandler(6, gestureDetector))

        val uiData = item.likeUiData
        // The counts are formatted even when hidden, so the text is ready if the flag changes on a
        // later bind.
        binding.commentCount.visibility = if (uiData.hasComments) View.VISIBLE else View.GONE
        setCompactNumber(binding.commentCount, uiData.comments)

        binding.likesCount.visibility = if (uiData.hasLikes) View.VISIBLE else View.GONE
        setCompactNumber(binding.likesCount, uiData.likes)

        // Favorite toggle; the state is requested when it is still unknown
        binding.thumbnail.run {
            // Inside run, this is the thumbnail view, so the holder has to be passed with the
            // qualified this@EditorialViewHolder.
            setOnClickListener(DataClickListener(2, item, this@EditorialViewHolder))
            // isFavorite has three states: true shows selected, false and null show unselected,
            // and only null asks for the state through OpenItem, again on every bind until it is
            // known.
            val isFavorite = item.isFavorite == true
            isSelected = isFavorite
            if (item.isFavorite == null) {
                onAction?.let { onAction ->
                    onAction(UiEvent.OpenItem(item.id, this@EditorialViewHolder))
                }
            }
        }

        val hubCampaignModel = item.hubCampaignModel
        // Without a hub campaign the indicator is hidden, but its click listener from an earlier
        // item stays attached.
        if (hubCampaignModel != null) {
            binding.hubCampaignIndicator.visibility = View.VISIBLE
            val uri = Uri.parse(hubCampaignModel.hubLink)
            // The hub link is loaded as an image with a circle crop.
            imageLoader.loadWithDefaults(
                binding.hubCampaignIndicator,
                uri,
                ImageOptions(imageCropOption = ImageCrop.CircleCrop)
            )
            binding.hubCampaignIndicator.setOnClickListener(MenuClickListener(1, item, this))
        } else {
            binding.hubCampaignIndicator.visibility = View.GONE
        }
    }
}
