/*
 * Binds one challenge entry from the feed into a card layout and routes its taps to the caller
 * through onAction. bind picks one of two header layouts, loads the header, challenge and campaign
 * images through imageLoader, and fills the title, description and counters. It then wires the
 * click listeners, the like button and a double-tap gesture. It also places the type indicator
 * under the challenge image, either at once or after the next layout pass when the sizes are not
 * known yet. All events go to the single onAction callback, and nothing happens when that callback
 * is null.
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
import app.databinding.FeedItemBinding10
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.LikeAttributesMapper
import app.sdk.config.ConfigSource
import app.ui.getItemResources
import app.ui.setTextWithHashtags
import app.ui.binding.setTextColorForBackground
import app.ui.binding.setCompactNumber
import app.ui.binding.setVisibleOrGone
import com.alnolin.common.legolife.R
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem

/**
 * Holds one view binding for its whole life, so each bind call must overwrite every view property
 * that another item may have changed.
 */
class ChallengeViewHolder(
    private val binding: FeedItemBinding10,
    private val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
    private val appConfiguration: ConfigSource,
) : BaseViewHolder(binding.root) {

    companion object {
        val DEFAULT_FLAG = 0
    }

    /**
     * The lint check is suppressed because the card gets a raw touch listener further down and no
     * performClick handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(data: FeedItem.ChallengeContent) {
        val groupColor = data.groupColor
        // Color.parseColor throws IllegalArgumentException if the primary colour string cannot be
        // parsed, and bind stops before any view is filled.
        val color = Color.parseColor(groupColor.primary)
        binding.cardView.setCardBackgroundColor(color)
        binding.typeIndicatorView.setIconBackgroundColor(color)

        val header = data.header
        val spacer = binding.headerSpace
        val imageView = binding.avatar
        val groupBanner = binding.groupBanner
        val bodyView = binding.name
        val headerLayout = binding.header
        val root = binding.root

        if (header is HeaderItem.GroupHeader) {
            imageLoader.loadWithDefaults(view = groupBanner, url = header.boxLogo)

            // Both header branches set the root top padding, the header height, the spacer margin
            // and the three visibilities. A recycled card switching between group and NPC headers
            // therefore loses the previous kind's values.
            root.setPadding(root.paddingLeft, 0, root.paddingRight, root.paddingBottom)
            headerLayout.layoutParams = headerLayout.layoutParams.apply {
                height = getItemResources().getDimensionPixelSize(R.dimen.editorial_header_height)
            }
            // The cast throws ClassCastException unless the spacer sits directly inside a
            // ConstraintLayout.
            spacer.layoutParams = (spacer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 0
            }
            imageView.visibility = View.GONE
            bodyView.visibility = View.GONE
            groupBanner.visibility = View.VISIBLE
            headerLayout.setOnClickListener(TaskClickListener(data, this))

        } else if (header is HeaderItem.NpcHeader) {
            val paddingVertical =
                getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
            root.setPadding(
                root.paddingLeft,
                paddingVertical,
                root.paddingRight,
                root.paddingBottom
            )

            headerLayout.layoutParams =
                headerLayout.layoutParams.apply {
                    height = getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size)
                }

            spacer.layoutParams = (spacer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin =
                    getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
            }

            imageView.visibility = View.VISIBLE
            bodyView.visibility = View.VISIBLE
            groupBanner.visibility = View.GONE

            // The NPC avatar falls back to the avatar placeholder drawable while loading or on
            // failure. Clipping is turned off on the card, the root and the content layout.
            header.npc.let {
                imageLoader.loadWithDefaults(
                    view = imageView,
                    url = it.image,
                    options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
                )

                binding.cardView.clipToOutline = false
                root.clipToOutline = false
                binding.contentLayout.clipToOutline = false
                bodyView.text = it.name
                setTextColorForBackground(bodyView, groupColor.primary)
                headerLayout.setOnClickListener(ChallengeClickListener(data, this, 0))
            }
        }

        // The challenge image is loaded on every bind, whatever the header kind.
        val avatarView = binding.challengeImage
        imageLoader.loadWithDefaults(
            view = avatarView,
            url = data.primaryImage,
            options = ImageOptions(
                placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
            )
        )

        val countView = binding.countView
        countView.text = data.title

        val description = data.description
        val dateView = binding.description
        // TextUtils.isEmpty is true for both null and "". In that case the description is hidden
        // and the title takes the fixed bottom padding. Otherwise the padding is reset to 0, so a
        // recycled view does not keep it.
        if (TextUtils.isEmpty(description)) {
            dateView.visibility = View.GONE
            val padding =
                countView.context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
            countView.setPadding(0, 0, 0, padding)
        } else {
            dateView.visibility = View.VISIBLE
            // Hashtag taps send HashtagTapped with false. Any other tap on the text sends the same
            // ProductTapped event as a single tap on the card.
            dateView.setTextWithHashtags(
                text = description,
                appConfiguration = appConfiguration,
                onHashTagClicked = { hashtag ->
                    onAction?.invoke(UiEvent.HashtagTapped(hashtag, false))
                },
                onClick = {
                    onAction?.invoke(UiEvent.ProductTapped(data.toUiModelFromSource(), "Challenge", data.id))
                }
            )
            countView.setPadding(0, 0, 0, 0)
        }

        val card = binding.cardView
        // onSingleTapConfirmed fires only once the double-tap timeout passes with no second tap. A
        // double tap therefore likes the item without also opening it. Both overrides return the
        // SimpleOnGestureListener default.
        val foreGroundGesture = GestureDetector(root.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(event: MotionEvent): Boolean {
                binding.likeButton.onLikeClicked()
                return super.onDoubleTap(event)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onAction?.invoke(UiEvent.ProductTapped(data.toUiModelFromSource(), "Challenge", data.id))
                return super.onSingleTapConfirmed(e)
            }
        })

        // Touches on the card go through GestureTouchHandler to the detector above.
        card.setOnTouchListener(GestureTouchHandler(2, foreGroundGesture))

        val likeButton = binding.likeButton
        val attributes = LikeAttributesMapper.fromContent(data)
        // The like button state comes from LikeAttributesMapper for this content and is bound
        // through the shared bindLikeButton helper.
        bindLikeButton(likeButton, data, onAction, attributes, this)

        binding.badgeView.setOnClickListener(
            ChallengeClickListener(
                this,
                data
            )
        )
        val challengeType = data.challengeType
        val newResId: Int
        // The checks compare enum identity. Only BUILD and DECORATE map to an icon, and any other
        // type throws, which aborts the rest of bind.
        if (challengeType === ChallengeType.BUILD) {
            newResId = R.drawable.ic_challenge_build
        } else if (challengeType === ChallengeType.DECORATE) {
            newResId = R.drawable.ic_challenge_decorate
        } else {
            throw NoWhenBranchMatchedException()
        }
        val typeIndicatorView = binding.typeIndicatorView
        typeIndicatorView.setIcon(newResId)

        // Places the type indicator just below the challenge image once the header and image are measured.
        if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested) {
            // The listener runs on the next layout of root, after the header, image and indicator
            // have real heights.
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
                    oldBottom: Int,
                ) {
                    // Removing itself first makes the listener run once per bind, so listeners do
                    // not pile up across rebinds.
                    view.removeOnLayoutChangeListener(this)
                    val yOffset = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin)
                    // Example: a header of 120, an image of 400, a margin of 16 and an indicator
                    // of 48 give 120 + 400 + 16 − 48 = 488 px of translationY.
                    binding.typeIndicatorView.translationY = binding.header.height + binding.challengeImage.height + yOffset - binding.typeIndicatorView.height.toFloat()
                }
            })
        } else {
            // Root is already laid out with no pending request, so the current heights are valid
            // and the same formula is applied at once.
            val yOffset = getItemResources().getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin)
            typeIndicatorView.translationY = headerLayout.height + avatarView.height + yOffset - typeIndicatorView.height.toFloat()
        }

        val likeData = data.likeUiData
        // Visibility follows the hasComments and hasLikes flags, not the numbers. The compact
        // number is written even when the view is hidden.
        val commentsVisibility = if (likeData.hasComments) View.VISIBLE else View.GONE
        binding.commentCount.visibility = commentsVisibility
        setCompactNumber(binding.commentCount, likeData.comments)

        val likesVisibility = if (likeData.hasLikes) View.VISIBLE else View.GONE
        binding.likesCount.visibility = likesVisibility
        setCompactNumber(binding.likesCount, likeData.likes)

        binding.thumbnailView.setOnClickListener(TaskClickListener(this, data))
        // The selected state is true only when isFavorite is exactly true. Both null and false
        // leave it unselected.
        binding.thumbnailView.isSelected = data.isFavorite == true

        // A null favourite state makes every bind send OpenItem with the item id and this holder.
        if (data.isFavorite == null) {
            onAction?.invoke(UiEvent.OpenItem(data.id, this))
        }

        val menuView = binding.hubCampaignIndicator
        val hubCampaignModel = data.hubCampaignModel
        // The campaign icon is loaded from the parsed hubLink with a circle crop. It is hidden
        // when there is no campaign model, which also clears it on a recycled view.
        if (hubCampaignModel != null) {
            menuView.visibility = View.VISIBLE
            val uri = Uri.parse(hubCampaignModel.hubLink)
            imageLoader.loadWithDefaults(
                view = menuView,
                url = uri,
                options = ImageOptions(
                    imageCropOption = ImageCrop.CircleCrop
                )
            )
            menuView.setOnClickListener(
                ChallengeClickListener(
                    data,
                    this,
                    2
                )
            )
        } else {
            menuView.visibility = View.GONE
        }

        // The video icon is shown or hidden from hasVideo on every bind.
        setVisibleOrGone(binding.videoIcon, data.hasVideo)
    }
}
