/*
 * Binds a competition card: it colours the card from the group's primary colour string, lays out
 * the header according to its type, and fills the title, description, counters and favourite
 * state. Single taps on the card, header, header icon, thumbnail and campaign indicator all send
 * the same ProductTapped event with source "Competition", while a double tap likes the item
 * through the like button. The type indicator's vertical offset depends on measured view heights.
 * It is therefore set at once only when the root is already laid out, and otherwise after the next
 * layout pass.
 */
package app.feed3

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.detail.adapter.toUiModelFromSource
import app.databinding.FeedItemBinding2
import app.ui.binding.setCompactNumber
import app.ui.binding.setTextColorForBackground
import app.ui.binding.setVisibleOrGone
import header.HeaderItem
import app.feed.model.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.LikeAttributesMapper
import app.sdk.config.ConfigSource
import app.ui.itemResources
import app.ui.setTextWithHashtags
import com.alnolin.common.legolife.R

class EditorialCardViewHolder(
    val binding: FeedItemBinding2,
    val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
    val appConfiguration: ConfigSource,
) :
    BaseViewHolder(binding.root) {

    /**
     * Zero, used in bind for the reset padding and margins.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The touch listener never calls performClick, which is what this lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(f: FeedItem.CompetitionContent) {
        val title = f.title
        val description = f.description
        val pimg = f.primaryImage
        val header = f.header
        val likeUiData = f.likeUiData
        val primary = f.groupColor.primary
        // Color.parseColor throws IllegalArgumentException if primary is not a parsable colour
        // string.
        binding.cardView.setCardBackgroundColor(Color.parseColor(primary))
        binding.typeIndicator.setIconBackgroundColor(Color.parseColor(primary))
        binding.run {
            // show badge header data for Group type
            if (header is HeaderItem.GroupHeader) {
                // Group headers show the box logo banner, set the top padding and header-space
                // margin to zero, and hide the avatar and name.
                imageLoader.loadWithDefaults(groupBanner, (header.boxLogo))
                root.setPadding(
                    root.paddingLeft,
                    DEFAULT_VALUE,
                    root.paddingRight,
                    root.paddingBottom
                )
                binding.header.layoutParams = binding.header.layoutParams.apply {
                    height = itemResources.getDimensionPixelSize(R.dimen.editorial_header_height)
                }
                val lp = headerSpace.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = DEFAULT_VALUE
                headerSpace.layoutParams = lp
                avatar.visibility = View.GONE
                name.visibility = View.GONE
                groupBanner.visibility = View.VISIBLE
                binding.header.setOnClickListener {
                    onAction?.invoke(UiEvent.ProductTapped(f.toUiModelFromSource(), "Competition", f.id))
                }
            } else if (header is HeaderItem.NpcHeader) {
                // NPC headers give back the top padding and margin that the group branch sets to
                // zero, and show the avatar and name in place of the banner.
                val npcHeaderPadding =
                    itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
                root.setPadding(
                    root.paddingLeft,
                    npcHeaderPadding,
                    root.paddingRight,
                    root.paddingBottom
                )
                binding.header.layoutParams = binding.header.layoutParams.apply {
                    height = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size)
                }
                val lp = headerSpace.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin =
                    itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                headerSpace.layoutParams = lp
                avatar.visibility = View.VISIBLE
                name.visibility = View.VISIBLE
                groupBanner.visibility = View.GONE
                imageLoader.loadWithDefaults(
                    avatar, (header.npc.image),
                    ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
                )
                // Outline clipping is turned off on the card, the root and the right layout, so
                // content may draw outside their bounds.
                cardView.clipToOutline = false
                root.clipToOutline = false
                rightLayout.clipToOutline = false
                name.text = header.npc.name
                setTextColorForBackground(name, primary)
                binding.header.setOnClickListener {
                    onAction?.invoke(UiEvent.ProductTapped(f.toUiModelFromSource(), "Competition", f.id))
                }
            }
            // Headers of any other type match neither branch, so the padding, sizes and
            // visibilities above keep whatever an earlier bind set.
            imageLoader.loadWithDefaults(
                competitionImage,
                (pimg),
                ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
            )
            bodyText.text = title
            // TextUtils.isEmpty treats null and an empty string alike. With no description, the
            // title gets a bottom padding to close off the card.
            if (TextUtils.isEmpty(description)) {
                binding.description.visibility = View.GONE
                bodyText.setPadding(
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    DEFAULT_VALUE,
                    bodyText.context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
                )
            } else {
                binding.description.visibility = View.VISIBLE
                // Hashtag taps send an unpinned HashtagTapped event, and other taps on the text
                // open the item just as a card tap does.
                binding.description.setTextWithHashtags(
                    description,
                    appConfiguration,
                    onHashTagClicked = { hashtag ->
                        onAction?.invoke(UiEvent.HashtagTapped(hashtag = hashtag, pinned = false))
                    },
                    onClick = {
                        onAction?.invoke(UiEvent.ProductTapped(f.toUiModelFromSource(), "Competition", f.id))
                    },
                )
                bodyText.setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
            }
            root.apply {
                // A new detector and touch listener are created on every bind.
                // onSingleTapConfirmed fires only after the double-tap window has passed, so a
                // double tap likes the item without also opening it.
                val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        likeButton.onLikeClicked()
                        return super.onDoubleTap(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        onAction?.invoke(UiEvent.ProductTapped(f.toUiModelFromSource(), "Competition", f.id))
                        return super.onSingleTapConfirmed(e)
                    }
                })
                // Returning true consumes every event, including ACTION_DOWN. This keeps the
                // detector receiving the whole gesture and stops the card's own click handling.
                cardView.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                    return@setOnTouchListener true
                }

                bindLikeButton(
                    view = likeButton,
                    likeable = f,
                    onEvent = onAction,
                    likeAttributes = LikeAttributesMapper.fromContent(content = f),
                    viewHolderScope = this@EditorialCardViewHolder,
                )
                binding.headerIcon.setOnClickListener {
                    onAction?.invoke(UiEvent.ProductTapped(f.toUiModelFromSource(), "Competition", f.id))
                }

                // wait until layout root to define translationY
                // as we need to determine the space between the image and the box
                // this is used to show the type indicator where it should be
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // Moves the indicator down by the image height plus the header height plus the
                    // margin, minus its own height, so its bottom sits on that line. For 300, 48,
                    // 8 and 24 px it goes to 332.
                    binding.typeIndicator.translationY =
                        (binding.competitionImage.height + binding.header.height + itemResources.getDimensionPixelSize(
                            R.dimen.editorial_indicator_feed_vertical_margin
                        ).toFloat() - binding.typeIndicator.height)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int,
                            bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removes itself first, so the offset is set only once, on the first
                            // layout after this bind.
                            v.removeOnLayoutChangeListener(this)
                            binding.typeIndicator.translationY = (binding.competitionImage.height +
                                    binding.header.height + itemResources.getDimensionPixelSize(
                                R.dimen.editorial_indicator_feed_vertical_margin
                            ).toFloat() -
                                    binding.typeIndicator.height)
                        }
                    })
                }
            }
            val like = likeUiData
            // The counts are written even when their views are hidden; the has-flags only control
            // visibility.
            commentCount.visibility = if (like.hasComments) View.VISIBLE else View.GONE
            setCompactNumber(commentCount, like.comments)

            likesCount.visibility = if (like.hasLikes) View.VISIBLE else View.GONE
            setCompactNumber(likesCount, like.likes)

            val listener = TaskActionListener(this@EditorialCardViewHolder, f)
            thumbnail.setOnClickListener(listener)
            // Only an explicit true selects the thumbnail; false and null both leave it
            // unselected.
            thumbnail.isSelected = f.isFavorite == true
            // the favourite state is not known yet, so ask for it
            if (f.isFavorite == null) {
                onAction?.invoke(UiEvent.OpenItem(f.id, this@EditorialCardViewHolder))
            }

            val hubCampaignModel = f.hubCampaignModel
            // With a campaign, the indicator loads hubLink as a circle image and opens the item
            // when tapped. Without one, the indicator is hidden.
            if (hubCampaignModel != null) {
                hubCampaignIndicator.visibility = ImageView.VISIBLE
                imageLoader.loadWithDefaults(
                    hubCampaignIndicator,
                    Uri.parse(hubCampaignModel.hubLink),
                    ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                )
                hubCampaignIndicator.setOnClickListener(QuizClickListener(f, this@EditorialCardViewHolder))
            } else {
                hubCampaignIndicator.visibility = ImageView.GONE
            }

            setVisibleOrGone(videoIcon, f.hasVideo)
        }
    }

    /**
     * Click listener for the thumbnail. It sends the same ProductTapped event as a card tap and
     * reads onAction from the holder at click time.
     */
    private class TaskActionListener(
        private val holder: EditorialCardViewHolder,
        private val item: FeedItem.CompetitionContent,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            holder.onAction?.invoke(UiEvent.ProductTapped(item.toUiModelFromSource(), "Competition", item.id))
        }
    }

    /**
     * Click listener for the hub campaign indicator. It sends the same event as a card tap.
     */
    private class QuizClickListener(
        private val item: FeedItem.CompetitionContent,
        private val editorialCardViewHolder: EditorialCardViewHolder,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            editorialCardViewHolder.onAction?.invoke(UiEvent.ProductTapped(item.toUiModelFromSource(), "Competition", item.id))
        }
    }
}
