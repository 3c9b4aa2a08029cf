/*
 * Binds an NPC album post into the feed card. The bind fills in the author avatar and name, the
 * tilted media image, favorite state, like button, title and description, counts and colors. Taps
 * reach the optional onAction callback directly or through the NpcPost listener classes and the
 * touch handler, each given this holder and item. Most view states are set in both branches, so a
 * reused holder shows only the current item.
 */
package app.feed3

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.databinding.FeedItemBinding3
import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.like.toAttributes
import app.sdk.config.ConfigSource
import app.ui.binding.setCompactNumber
import app.ui.binding.setTextColorForBackground
import app.ui.setTextWithHashtags
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView
import ui.decor.UgcInfoShapes
import com.google.android.material.shape.MaterialShapeDrawable

class NpcPostViewHolder(
    val binding: FeedItemBinding3,
    val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
    val appConfiguration: ConfigSource
) : BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The lint suppression covers the touch listener set on the root, which handles taps through a
     * gesture detector instead of performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: FeedItem.NpcAlbumContent) {
        val loader = imageLoader
        val imageBinding = binding

        val author = item.author
        // The !! makes author.avatarUri a precondition: a null value throws NullPointerException
        // before anything else is bound.
        loader.loadWithDefaults(
            imageBinding.avatar,
            author.avatarUri!!,
            ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder))
        )

        imageBinding.avatar.setOnClickListener(
            NpcPostClickListener(this, item, 0)
        )
        imageBinding.username.run {
            // Inside run, this is the username view, so the holder is passed as
            // this@NpcPostViewHolder.
            setOnClickListener(NpcPostActionListener(this@NpcPostViewHolder, item, 0))
            text = author.displayName
        }

        imageBinding.mediaView.run {
            // getImage supplies the image view inside the media view that receives the primary
            // image.
            imageLoader.loadWithDefaults(
                getImage(),
                item.primaryImage,
                ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
            )

            // Alternate the tilt of the media from item to item
            setRotation(
                if (this@NpcPostViewHolder.layoutPosition % 2 == 0) {
                    // Example: layoutPosition 0, 2 and 4 give LEFT, while 1 and 3 give RIGHT. The
                    // value is read at bind time, so an item that moves without being rebound
                    // keeps its old tilt.
                    RotatableMediaView.Rotation.LEFT
                } else {
                    RotatableMediaView.Rotation.RIGHT
                }
            )
        }

        // Favorite toggle; the state is requested when it is still unknown
        imageBinding.badgeImage.run {
            // Only true shows selected. A null state sends OpenItem with this holder on every bind
            // until the state becomes known.
            val isFavorite = item.isFavorite == true
            isSelected = isFavorite
            if (item.isFavorite == null) {
                onAction?.let { onAction ->
                    onAction(UiEvent.OpenItem(item.id, this@NpcPostViewHolder))
                }
            }

            setOnClickListener(NpcPostClickListener(this@NpcPostViewHolder, item, 1))
        }

        val likeButton = imageBinding.likeButton

        bindLikeButton(
            likeButton,
            item,
            onAction,
            item.toAttributes(),
            this@NpcPostViewHolder
        )

        val title = item.title
        imageBinding.title.run {
            text = title
        }

        val description = item.description
        // Both null and "" hide the description and move a fixed bottom padding onto the title;
        // the other branch clears that padding again.
        if (TextUtils.isEmpty(description)) {
            imageBinding.description.visibility = View.GONE
            val padding = imageBinding.title.context.resources
                .getDimensionPixelSize(R.dimen.content_padding_fixed)
            imageBinding.title.setPadding(0, 0, 0, padding)
        } else {
            imageBinding.description.visibility = View.VISIBLE
            
            // Hashtag taps send HashtagTapped with false, and other taps on the description send
            // the same ProductTapped event, with source "NpcPost", as a single tap on the card.
            imageBinding.description.setTextWithHashtags(
                description,
                appConfiguration,
                onHashTagClicked = { tag ->
                    onAction?.invoke(UiEvent.HashtagTapped(tag, false))
                },
                onClick = {
                    onAction?.let { onAction ->
                        onAction(UiEvent.ProductTapped(item.toUiModelFromSource(), "NpcPost", item.id))
                    }
                }
            )
                
            imageBinding.title.setPadding(0, 0, 0, 0)
        }

        imageBinding.actionButton.setOnClickListener(
            NpcPostActionListener(this@NpcPostViewHolder, item, 1)
        )

        // Double tap likes the post, a single tap opens it
        val root = imageBinding.root
        // The detector is rebuilt on each bind so its callbacks capture the current item; the root
        // holds only one touch listener, so the previous handler is replaced.
        val gestureListener = GestureDetector(
            root.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    binding.likeButton.onLikeClicked()
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onAction?.let { onAction ->
                        onAction(UiEvent.ProductTapped(item.toUiModelFromSource(), "NpcPost", item.id))
                    }
                    return super.onSingleTapConfirmed(e)
                }
            }
        )
        root.setOnTouchListener(GestureTouchHandler(4, gestureListener))

        imageBinding.container.run {
            // A fresh drawable is built on each bind, combining elevation from resources, a white
            // fill and the shape from UgcInfoShapes.
            val shapeDrawable = MaterialShapeDrawable().apply {
                setElevation(resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
                setFillColor(ColorStateList.valueOf(context.getColor(R.color.white)))
                setShapeAppearanceModel(UgcInfoShapes.createUgcInfoShapeAlt(resources))
            }

            background = shapeDrawable
        }

        val uiData = item.likeUiData
        // The counts are formatted even when hidden, so the text is already current if a later
        // bind shows them.
        imageBinding.commentCount.visibility = if (uiData.hasComments) View.VISIBLE else View.GONE
        setCompactNumber(imageBinding.commentCount, uiData.comments)

        imageBinding.likesCount.visibility = if (uiData.hasLikes) View.VISIBLE else View.GONE
        setCompactNumber(imageBinding.likesCount, uiData.likes)

        // Color.parseColor throws IllegalArgumentException on an unreadable string. The same
        // profile color tints the divider and picks a readable username text color.
        val color = Color.parseColor(item.profileColor.primary)
        imageBinding.divider.setBackgroundColor(color)
        setTextColorForBackground(imageBinding.username, item.profileColor.primary)
    }
}
