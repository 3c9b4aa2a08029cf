/*
 * Binds an NPC video post into a card that always uses the NPC header layout, and reports taps
 * through the optional onAction callback. bind sets the colours and header sizes, loads the author
 * avatar and video thumbnail through imageLoader, and fills the title and description. It then
 * wires the like button, the share and comment icons, and a double-tap gesture on the root. The
 * like and comment counts come from likeUiData. The menu icon is always hidden.
 */
package app.feed3

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FeedPostBinding2
import app.detail.adapter.fromAuthor
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.LikeAttributesMapper
import app.sdk.config.ConfigSource
import app.ui.getItemResources
import app.ui.setTextWithHashtags
import app.ui.binding.setTextColorForBackground
import app.ui.binding.setCompactNumber
import com.alnolin.common.legolife.R

class NpcPostViewHolder2(
    private val binding: FeedPostBinding2,
    private val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
    private val appConfiguration: ConfigSource,
) : BaseViewHolder(binding.root) {

    companion object {
        val DEFAULT_FLAG = 0
    }

    /**
     * The lint check is suppressed because a raw touch listener is attached to root below.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(content: FeedItem.NpcVideoContent) {
        val groupColor = content.groupColor
        // Color.parseColor throws IllegalArgumentException on an unparsable colour string.
        val color = Color.parseColor(groupColor.primary)

        val card = binding.cardView
        card.setCardBackgroundColor(color)

        val root = binding.root
        val paddingVertical =
            getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_header_padding)
        root.setPadding(root.paddingLeft, paddingVertical, root.paddingRight, root.paddingBottom)

        val header = binding.header
        val lp = header.layoutParams
        // The existing layout params are mutated and then assigned back, which makes the view
        // request a new layout with the NPC header height.
        lp.height =
            getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_header_size)
        header.layoutParams = lp

        val headerSpace = binding.headerSpace
        // The cast requires the spacer to sit inside a ConstraintLayout and throws
        // ClassCastException otherwise.
        val headerSpaceLayoutParams = headerSpace.layoutParams as ConstraintLayout.LayoutParams
        headerSpaceLayoutParams.topMargin =
            getItemResources().getDimensionPixelSize(R.dimen.feed_editorial_npc_offset)
        headerSpace.layoutParams = headerSpaceLayoutParams

        binding.avatar.visibility = View.VISIBLE
        binding.name.visibility = View.VISIBLE
        binding.groupBanner.visibility = View.GONE

        val author = content.author
        // The non-null assertion throws NullPointerException when the author has no avatarUri, and
        // the rest of bind does not run.
        imageLoader.loadWithDefaults(
            view = binding.avatar,
            url = author.avatarUri!!,
            options = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
        )

        root.clipToOutline = false
        binding.footerLayout.clipToOutline = false
        binding.cardView.clipToOutline = false

        binding.name.text = author.displayName
        setTextColorForBackground(binding.name, groupColor.primary)

        // Tapping the header sends InfoTapped with the author converted by fromAuthor.
        header.setOnClickListener { onAction?.invoke(UiEvent.InfoTapped(author.fromAuthor())) }

        imageLoader.loadWithDefaults(
            view = binding.videoThumbnail,
            url = content.primaryImage,
            options = ImageOptions(
                placeholder = Placeholder.ResourcePlaceholder(
                    R.drawable.bg_general_placeholder
                )
            )
        )

        val shareText = binding.shareText
        shareText.text = content.title

        val description = content.description
        // null or "" hides the description and gives the title the fixed bottom padding. Otherwise
        // the padding goes back to 0.
        if (TextUtils.isEmpty(description)) {
            binding.description.visibility = View.GONE
            val padding = shareText.context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
            shareText.setPadding(0, 0, 0, padding)
        } else {
            binding.description.visibility = View.VISIBLE
            // Non-hashtag taps on the description send the same ProductTapped event, labelled
            // "NpcPost", as a single tap on the card.
            binding.description.setTextWithHashtags(
                text = description,
                appConfiguration = appConfiguration,
                onHashTagClicked = { hashtag ->
                    onAction?.invoke(UiEvent.HashtagTapped(hashtag = hashtag, pinned = false))
                },
                onClick = {
                    onAction?.invoke(UiEvent.ProductTapped(content.toUiModelFromSource(), "NpcPost", content.id))
                }
            )
            shareText.setPadding(0, 0, 0, 0)
        }

        val likeButton = binding.likeButton
        val attributes = LikeAttributesMapper.fromContent(content)
        bindLikeButton(likeButton, content, onAction, attributes, this)
        binding.shareIcon.setOnClickListener(NpcItemClickListener(this, content, 0))

        // A double tap likes the post through the like button, and only a confirmed single tap
        // opens it.
        val gestureDetector =
            GestureDetector(root.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    binding.likeButton.onLikeClicked()
                    return super.onDoubleTap(event)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onAction?.invoke(UiEvent.ProductTapped(content.toUiModelFromSource(), "NpcPost", content.id))
                    return super.onSingleTapConfirmed(e)
                }
            })

        // The gesture detector is attached to root here, not to the card.
        root.setOnTouchListener(GestureTouchListener(0, gestureDetector))

        val likeData = content.likeUiData
        // The counts show or hide by the hasComments and hasLikes flags, and their text is set
        // either way.
        val commentsVisibility = if (likeData.hasComments) View.VISIBLE else View.GONE
        val commentsText = binding.commentCount
        commentsText.visibility = commentsVisibility
        setCompactNumber(commentsText, likeData.comments)

        val likesVisibility = if (likeData.hasLikes) View.VISIBLE else View.GONE
        val likeText = binding.likesCount
        likeText.visibility = likesVisibility
        setCompactNumber(likeText, likeData.likes)

        binding.commentIcon.setOnClickListener(NpcItemClickListener(this, content, 1))
        // The icon is selected only when isFavorite is exactly true.
        binding.commentIcon.isSelected = content.isFavorite == true

        // A null favourite state makes every bind send OpenItem with the post id and this holder.
        if (content.isFavorite == null) {
            onAction?.invoke(UiEvent.OpenItem(content.id, this))
        }

        // This card never shows the menu icon, so it is hidden on every bind.
        binding.menuIcon.visibility = View.GONE
    }
}
