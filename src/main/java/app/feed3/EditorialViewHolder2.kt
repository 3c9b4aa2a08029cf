/*
 * Binds one poll feed card: it colours the card from the poll's group colour, lays out one of two
 * header styles, loads images, sets up text with hashtags, and wires taps, likes, comments,
 * favourites and a hub indicator. All work runs in one bind call that writes into the binding's
 * views. User actions leave the card as UiEvent values passed to the optional action listener, or
 * go to the click-listener and like-button helpers that receive the poll and this holder. The type
 * indicator's vertical offset depends on measured view heights, so it is computed either right
 * away or after the next layout pass.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.FeedItemBinding4
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem
import header.HeaderItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder.ResourcePlaceholder
import app.like.LikeAttributesMapper
import app.sdk.config.ConfigSource
import app.ui.itemResources
import app.ui.binding.setCompactNumber
import app.ui.binding.setTextColorForBackground
import app.ui.setTextWithHashtags
import com.alnolin.common.legolife.R

/**
 * Holds the binding and services for one card; the nullable actionListener is a public JVM field,
 * and every event is sent with a safe call, so with no listener taps are dropped.
 */
class EditorialViewHolder2(
    private val binding: FeedItemBinding4,
    private val imageLoader: ImageLoader,
    @JvmField
    val actionListener: ((UiEvent) -> Unit)?,
    private val appConfig: ConfigSource
) : BaseViewHolder(binding.root) {

    /**
     * Touch handling goes through a GestureDetector on the card rather than a click listener,
     * which is why the accessibility lint warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(poll: FeedItem.PollContent) {
        val colors = poll.groupColor

        // Setting card background color
        val colorInt = Color.parseColor(colors.primary)

        binding.apply {
            cardView.setCardBackgroundColor(colorInt)
            typeIndicator.setIconBackgroundColor(colorInt)

            // Each branch sets root top padding, header height, spacer top margin and the
            // visibility of avatar, name and banner, so binding one header kind overwrites every
            // value the other kind set.
            when (val headerItem = poll.header) {
                is HeaderItem.GroupHeader -> {
                    imageLoader.loadWithDefaults(groupBanner, headerItem.boxLogo)
                    root.setPadding(root.paddingLeft, 0, root.paddingRight, root.paddingBottom)
                    header.layoutParams.height = itemResources.getDimensionPixelSize(
                        R.dimen.editorial_header_height
                    )
                    // Reassigning the same params object goes through setLayoutParams, which
                    // requests a new layout so the changed height takes effect.
                    header.layoutParams = header.layoutParams
                    (headerSpace.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                    headerSpace.layoutParams = headerSpace.layoutParams
                    avatar.isVisible = false
                    name.isVisible = false
                    groupBanner.isVisible = true
                    header.setOnClickListener(AdapterClickListener(poll, this@EditorialViewHolder2, 0))
                }
                is HeaderItem.NpcHeader -> {
                    // The NPC header pushes the card down with top padding and a spacer margin,
                    // while the group header uses zero for both.
                    val frontHeaderTopPadding = itemResources.getDimensionPixelSize(
                        R.dimen.feed_editorial_npc_header_padding
                    )
                    root.setPadding(
                        root.paddingLeft,
                        frontHeaderTopPadding,
                        root.paddingRight,
                        root.paddingBottom
                    )
                    header.layoutParams.height = itemResources.getDimensionPixelSize(
                        R.dimen.feed_editorial_npc_header_size
                    )
                    header.layoutParams = header.layoutParams
                    (headerSpace.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        itemResources.getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
                    headerSpace.layoutParams = headerSpace.layoutParams
                    avatar.isVisible = true
                    name.isVisible = true
                    groupBanner.isVisible = false
                    imageLoader.loadWithDefaults(
                        avatar, headerItem.npc.image, ImageOptions(
                            placeholder =
                                ResourcePlaceholder(R.drawable.ic_avatarplaceholder)
                        )
                    )
                    // Outline clipping is turned off on the card, root and footer in this branch
                    // only.
                    cardView.clipToOutline = false
                    root.clipToOutline = false
                    footerLayout.clipToOutline = false
                    name.text = headerItem.npc.name
                    setTextColorForBackground(name, colors.primary)
                    header.setOnClickListener(PollClickListener(poll, this@EditorialViewHolder2, 0))
                }
            }

            imageLoader.loadWithDefaults(
                    pollImage, poll.primaryImage,
                    ImageOptions(
                            placeholder = ResourcePlaceholder(R.drawable.bg_general_placeholder)
                    )
            )

            val title = poll.title
            footerText.text = title

            // With no description the footer title gets a fixed bottom padding instead, so the
            // card keeps spacing below the last visible text.
            if (TextUtils.isEmpty(poll.description)) {
                description.isVisible = false
                footerText.setPadding(
                        0,
                        0,
                        0, footerText.context.resources.getDimensionPixelSize(
                    R.dimen.content_padding_fixed
                )
                )
            } else {
                description.isVisible = true
                // Hashtag taps and plain taps on the description send separate events; a plain tap
                // sends the same product event as a single tap on the card.
                description.setTextWithHashtags(
                    text = poll.description,
                    appConfiguration = appConfig,
                    onHashTagClicked = { actionListener?.invoke(UiEvent.HashtagTapped(it, false)) },
                    onClick = { actionListener?.invoke(UiEvent.ProductTapped(poll.toUiModelFromSource(), "Poll", poll.id)) }
                )
                footerText.setPadding(0, 0, 0, 0)
            }

            // A new detector is built on each bind and captures the current poll, so its events
            // always refer to the poll bound most recently.
            val detector = GestureDetector(
                root.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(event: MotionEvent): Boolean {
                        binding.likeButton.onLikeClicked()
                        return super.onDoubleTap(event)
                    }

                    // This fires only after the double-tap timeout passes with no second tap, so a
                    // double tap likes the poll without also opening it.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        actionListener?.invoke(
                            UiEvent.ProductTapped(
                                poll.toUiModelFromSource(),
                                "Poll",
                                poll.id
                            )
                        )
                        return super.onSingleTapConfirmed(e)
                    }
                }
            )

            root.apply {
                // The detector's result is returned as the touch result; the base listener returns
                // false for both overridden gestures.
                cardView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }

                bindLikeButton(
                    likeButton,
                    poll,
                    actionListener,
                    LikeAttributesMapper.fromContent(poll),
                    this@EditorialViewHolder2
                )

                commentButton.setOnClickListener(PollClickListener(this@EditorialViewHolder2, poll))

                // Before the first layout, or while a layout is pending, the header and image
                // heights may be zero or stale, so the offset is computed in a one-time layout
                // listener instead.
                if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested) {
                    root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes it run for only one layout change.
                            view.removeOnLayoutChangeListener(this)
                            val margin = itemResources.getDimensionPixelSize(
                                R.dimen.editorial_indicator_feed_vertical_margin
                            ).toFloat()
                            // Places the indicator so its bottom sits margin pixels below the
                            // image; for example, header 120, image 300, margin 16 and indicator
                            // 40 give translationY 396.
                            binding.typeIndicator.translationY = (binding.header.height +
                                    binding.pollImage.height +
                                    margin) -
                                    binding.typeIndicator.height
                        }
                    })
                } else {
                    val margin = itemResources.getDimensionPixelSize(
                        R.dimen.editorial_indicator_feed_vertical_margin
                    ).toFloat()
                    binding.typeIndicator.translationY = (binding.header.height +
                            binding.pollImage.height +
                            margin) -
                            binding.typeIndicator.height
                }

                // Each count view is shown according to its own flag and is given the number in
                // compact form whatever the flag's value.
                with(poll.likeUiData) {
                    comments.also {
                        commentCount.isVisible = hasComments
                        setCompactNumber(commentCount, it)
                    }
                    likes.also {
                        likesCount.isVisible = hasLikes
                        setCompactNumber(likesCount, it)
                    }
                }

                favoriteButton.setOnClickListener(AdapterClickListener(this@EditorialViewHolder2, poll))
                // A null favourite state shows as not selected, and the branch below also sends an
                // OpenItem event for this poll on that bind.
                favoriteButton.isSelected = poll.isFavorite == true
                if (poll.isFavorite == null) {
                    actionListener?.invoke(UiEvent.OpenItem(poll.id, this@EditorialViewHolder2))
                }

                val hubIndicator = hubCampaignIndicator
                // This listener is kept only when there is no hub model; otherwise it is replaced
                // below.
                hubIndicator.setOnClickListener(AdapterClickListener(poll, this@EditorialViewHolder2, 2))
                 poll.hubCampaignModel?.let { hub ->
                    hubIndicator.isVisible = true
                    // The hub link is parsed as a URI and loaded with a circle crop into the
                    // indicator.
                    imageLoader.loadWithDefaults(
                        view = hubIndicator,
                        url = Uri.parse(hub.hubLink),
                        options = ImageOptions(
                            imageCropOption = ImageCrop.CircleCrop
                        )
                    )
                    hubIndicator.setOnClickListener(PollClickListener(poll, this@EditorialViewHolder2, 2))
                } ?: run {
                    hubIndicator.isGone = true
                }
            }
        }
    }

    companion object {
        /**
         * Constant view type for this holder, kept in the companion so it can be read without an
         * instance.
         */
        const val VIEW_TYPE = 0
    }
}
