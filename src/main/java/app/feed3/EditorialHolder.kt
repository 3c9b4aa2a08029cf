/*
 * Binds one QuizContent to a quiz card in the feed, setting colours, header, image, text, tap
 * gestures, like, favourite, comment and like counts, campaign badge and video icon. The header
 * layout depends on whether the header is a group header or an NPC header. Both branches set the
 * same padding, header height, spacer margin and visibilities, so a recycled holder does not keep
 * values from the other branch. Taps become UiEvents sent through listener, or go to handler
 * objects that get this holder. The type indicator's offset needs measured heights, so it is set
 * at once if layout is done, or after the next layout.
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
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.databinding.LikeCardBinding
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.LikeAttributesMapper
import app.sdk.config.ConfigSource
import app.ui.binding.setCompactNumber
import app.ui.binding.setTextColorForBackground
import app.ui.binding.setVisibleOrGone
import app.ui.itemResources
import app.ui.setTextWithHashtags
import com.alnolin.common.legolife.R
import header.HeaderItem

class EditorialHolder(
    private val binding: LikeCardBinding,
    private val imageLoader: ImageLoader,
    @JvmField
    val listener: ((UiEvent) -> Unit)?,
    private val appConfiguration: ConfigSource
) : BaseViewHolder(binding.root) {

    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: FeedItem.QuizContent) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. "#RRGGBB"
        // and "#AARRGGBB" forms are accepted.
        val color = Color.parseColor(item.groupColor.primary)
        binding.cardView.setCardBackgroundColor(color)
        binding.editorialTypeIndicator.setIconBackgroundColor(color)

        val header = item.header

        with(binding) {
            // If the header is of neither type, padding, header height, spacer margin and these
            // visibilities keep whatever the last bind set.
            if (header is HeaderItem.GroupHeader) {
                groupBanner.apply {
                    (imageLoader).loadWithDefaults(this, header.boxLogo)
                }

                root.apply {
                    // Group headers sit flush with the top of the card, so the top padding is zero
                    // and the other sides are kept.
                    setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                }

                binding.header.apply {
                    updateLayoutParams { height = itemResources.getDimensionPixelSize(R.dimen.editorial_header_height) }
                }

                headerSpace.apply {
                    val spacerLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    spacerLayoutParams?.topMargin = 0
                    layoutParams = spacerLayoutParams
                }

                avatar.apply {
                    visibility = View.GONE
                }

                name.apply {
                    visibility = View.GONE
                }

                groupBanner.apply {
                    visibility = View.VISIBLE
                }

                binding.header.apply {
                    setOnClickListener(CollectionClickHandler(item, this@EditorialHolder))
                }
            } else if (header is HeaderItem.NpcHeader) {
                root.apply {
                    // NPC headers get top padding from a dimension, and the spacer's top margin is
                    // set to the NPC offset.
                    val npcHeaderpadding = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
                    setPadding(paddingLeft, npcHeaderpadding, paddingRight, paddingBottom)
                }

                binding.header.apply {
                    updateLayoutParams { height = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size) }
                }

                headerSpace.apply {
                    val spacerLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    spacerLayoutParams?.topMargin = itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                    layoutParams = spacerLayoutParams
                }

                avatar.apply {
                    visibility = View.VISIBLE
                }
                name.apply {
                    visibility = View.VISIBLE
                }

                groupBanner.apply {
                    visibility = View.GONE
                }

                imageLoader.loadWithDefaults(
                    view = avatar,
                    url = header.npc.image,
                    options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
                )

                // Turns off outline clipping on the card, the root and the avatar frame, so the
                // avatar is not clipped to their outlines.
                cardView.setClipToOutline(false)
                root.setClipToOutline(false)
                avatarFrame.setClipToOutline(false)

                name.apply {
                    setText(header.npc.name)
                    setTextColorForBackground(this, item.groupColor.primary)
                }

                binding.header.apply {
                    // Here the header uses QuizClickHandler with 0, while the group branch uses
                    // CollectionClickHandler.
                    setOnClickListener(QuizClickHandler(item, this@EditorialHolder, 0))
                }
            }

            quizImage.apply {
                imageLoader.loadWithDefaults(
                    view = this,
                    url = item.primaryImage,
                    options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
                )
            }
            labelView.text = item.title

            // TextUtils.isEmpty is true for null or "". With no description, the label gets the
            // fixed bottom padding. Otherwise the padding is zero because the description follows
            // it.
            if (TextUtils.isEmpty(item.description)) {
                description.visibility = View.GONE
                labelView.setPadding(0, 0, 0, labelView.resources.getDimensionPixelSize(R.dimen.content_padding_fixed))
            } else {
                description.visibility = View.VISIBLE
                description.setTextWithHashtags(
                    item.description,
                    appConfiguration,
                    onHashTagClicked = { hashtag -> listener?.invoke(UiEvent.HashtagTapped(hashtag, false)) },
                    onClick = { listener?.invoke(UiEvent.ProductTapped(item.toUiModelFromSource(), "Quiz", item.id)) })
                labelView.setPadding(0, 0, 0, 0)
            }

            // A new detector is built on every bind so its callbacks use the current item. A
            // single tap is reported only after the double-tap timeout rules out a second tap.
            val multipartTapDetector = GestureDetector(root.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    listener?.invoke(UiEvent.ProductTapped(item.toUiModelFromSource(), "Quiz", item.id))
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    likeButton.onLikeClicked()
                    return super.onDoubleTap(e)
                }
            })
            cardView.setOnTouchListener(GestureTouchListener(2, multipartTapDetector))

            likeButton.apply {
                // The like button is bound with like attributes mapped from the item, and this
                // holder is passed along.
                bindLikeButton(this, item, listener, LikeAttributesMapper.fromContent(item), this@EditorialHolder)
            }

            iconImage.apply {
                setOnClickListener(QuizClickHandler(this@EditorialHolder, item))
            }

            // Place the type indicator just below the header and quiz image once the layout is known
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                val margin = itemResources.getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin)
                val contentHeight = binding.header.height
                val imageHeight = quizImage.height
                val removeshadowMargin = margin.toFloat()
                // Puts the indicator's bottom edge at the header height plus the image height plus
                // the margin. Example: header 120, image 300, margin 8, indicator 40 gives
                // translationY 388.
                editorialTypeIndicator.translationY = (contentHeight + imageHeight + removeshadowMargin - editorialTypeIndicator.height)
            } else {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        root.removeOnLayoutChangeListener(this)
                        val margin = itemResources.getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin)
                        val contentHeight = binding.header.height
                        val imageHeight = quizImage.height
                        val removeshadowMargin = margin.toFloat()
                        editorialTypeIndicator.translationY = (contentHeight + imageHeight + removeshadowMargin - editorialTypeIndicator.height)
                    }
                })
            }

            item.likeUiData.run {
                // The number is set even when hidden, so a later bind only needs to toggle
                // visibility and text.
                commentCount.visibility = if (hasComments) View.VISIBLE else View.GONE
                setCompactNumber(commentCount, comments)
                likesCount.visibility = if (hasLikes) View.VISIBLE else View.GONE
                setCompactNumber(likesCount, likes)
            }

            favoriteButton.apply {
                setOnClickListener(CollectionClickHandler(this@EditorialHolder, item))
                // isFavorite is a nullable Boolean: true selects the button, while false and null
                // leave it unselected. When it is null, each bind also sends OpenItem with the
                // item id and this holder.
                isSelected = item.isFavorite == true
                if (item.isFavorite == null) {
                    listener?.invoke(UiEvent.OpenItem(item.id, this@EditorialHolder))
                }
            }

            hubCampaignIndicator.apply {
                item.hubCampaignModel.run {
                    // Without a campaign model, the badge is hidden and keeps any earlier click
                    // listener. With one, it shows a circle-cropped image from hubLink and clicks
                    // go to QuizClickHandler with 2.
                    if (this != null) {
                        visibility = View.VISIBLE
                        imageLoader.loadWithDefaults(
                            view = this@apply,
                            url = Uri.parse(this.hubLink),
                            options = ImageOptions(imageCropOption = ImageCrop.CircleCrop)
                        )
                        setOnClickListener(QuizClickHandler(item, this@EditorialHolder, 2))
                    } else
                        visibility = View.GONE
                }
            }

            setVisibleOrGone(videoIcon, (item.hasVideo))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
