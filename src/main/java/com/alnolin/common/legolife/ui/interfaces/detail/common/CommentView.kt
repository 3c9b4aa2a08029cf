/*
 * Displays one comment row. bind fills the avatar, username and either text or a row of emoji or
 * sticker images, and chooses a delete or report action. A reported comment shows only the
 * "reported" element, and a null comment hides the whole view. The click listener setters capture
 * commentId and userContent, which bind assigns only for non-reported comments. So callbacks
 * report data from the latest normal bind, do nothing before one, and keep earlier values after a
 * reported or null bind.
 */
package com.alnolin.common.legolife.ui.interfaces.detail.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.main.core.CommentViewBinding
import app.base.main.core.comments.model.Comment
import app.base.main.core.infra.image.DiskCacheStrategy
import app.base.main.core.infra.image.ImageLoader
import app.base.main.core.infra.image.LoadRequest
import app.base.main.core.infra.image.Placeholder
import app.base.main.core.infra.image.loadImage
import app.base.main.core.ui.screens.user.UserContent
import app.base.main.core.ui.util.view.layoutInflater
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import java.util.UUID

/**
 * No default style attribute is applied (the third argument is 0).
 */
class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0)
 {
    /**
     * Inflated in init and attached to this layout, so every child view is reached through it.
     */
    private val binding: CommentViewBinding
    /**
     * Assigned by bind and read at click time by the avatar and username listeners.
     */
    var userContent: UserContent.Existing? = null
    /**
     * Assigned by bind and read at click time by the action listener. It is null until the first
     * normal bind.
     */
    var commentId: UUID? = null

    init {

        binding = CommentViewBinding.inflate(layoutInflater, this, true)
        // Lets child views draw outside this layout's bounds.
        clipChildren = false

        // Resolves the theme's selectableItemBackground to its drawable resource id, giving the
        // whole row the standard press feedback.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

    }

    fun setActionClickListener(onItemClicked: (UUID, ContentActionView.Action) -> Unit) {
        // The id is looked up when the action is clicked, not when the listener is set. A reused
        // view therefore reports whichever comment it was last bound to.
        binding.action.setContentActionClickListener(object : ContentActionView.OnActionClickListener {
            override fun onActionClick(item: ContentActionView.Action) {
                commentId?.let { id ->
                    onItemClicked.invoke(id, item)
                }
            }
        })
    }

    fun setAvatarClickListener(onItemClicked: (UserContent.Existing) -> Unit) {
        binding.avatar.setOnClickListener {
            userContent?.let { content ->
                onItemClicked.invoke(content)
            }
        }
    }
    fun setUsernameClickListener(onItemClicked: (UserContent.Existing) -> Unit) {
        binding.username.setOnClickListener {
            userContent?.let { content ->
                onItemClicked.invoke(content)
            }
        }
    }

    /**
     * Swaps between the normal content and the reported marker. With hidden true, the avatar,
     * username, action, image row, moderation and text are GONE and reported is VISIBLE; with
     * false it is the reverse.
     */
    fun setContentHidden(hidden: Boolean) {
        val normalVisiility = if (hidden) View.GONE else View.VISIBLE
        val hiddenVisibility = if (hidden) View.VISIBLE else View.GONE
        binding.avatar.visibility = normalVisiility
        binding.username.visibility = normalVisiility
        binding.action.visibility = normalVisiility

        binding.imageComment.visibility = normalVisiility
        binding.moderation.visibility = normalVisiility
        binding.textComment.visibility = normalVisiility
        binding.reported.visibility = hiddenVisibility
    }

    /**
     * Chooses among three cases: a non-reported comment is fully shown, a reported comment shows
     * only the marker, and null makes the view GONE.
     */
    fun bind(content: Comment?, imageLoader: ImageLoader?) {
        if (content != null && !content.isReported) {
            userContent = UserContent.Existing(content.userId, content.username, content.avatarUri)
            commentId = content.id
            visibility = View.VISIBLE
            setContentHidden(false)

            binding.comment = content
            // The author sees delete on their own comment; everyone else sees report.
            binding.action.action = if (content.isMine) {
                ContentActionView.Action.DELETE
            } else {
                ContentActionView.Action.REPORT
            }

            // With a null loader, no avatar image is requested.
            if (imageLoader != null) {
                imageLoader.loadImage(
                    binding.avatar,
                    content.avatarUri,
                    LoadRequest(
                        placeholder = Placeholder.Resource(R.drawable.ic_avatarplaceholder),
                        diskCacheStrategy = DiskCacheStrategy.Standard
                    )
                )
            }

            if (content.isText) {
                binding.textComment.text = content.text
            } else {
                // Emoji comments use one dimension and other image comments use the sticker
                // height. The single value serves as both width and height, so each image is
                // square.
                val height = binding.root.context.resources.getDimensionPixelSize(
                    if (content.type == CommentType.EMOJI) R.dimen.comments_emoji_height
                    else R.dimen.input_field_sticker_height
                )

                // Clears images from an earlier bind before adding new ones, so reused views do
                // not pile up images. Null imageUris leaves the row empty.
                binding.imageComment.removeAllViews()
                content.imageUris?.forEach { imageUri ->
                    binding.imageComment.addView(
                        ImageView(binding.root.context).also { view ->
                            view.layoutParams = ViewGroup.LayoutParams(height, height)
                            if (imageLoader != null) {
                                imageLoader.loadImage(
                                    view,
                                    imageUri,
                                    LoadRequest(
                                        placeholder = Placeholder.Resource(R.drawable.missing_emoji)
                                    )
                                )
                            }
                        }
                    )
                }
            }
        } else if (content != null && content.isReported) {
            visibility = View.VISIBLE
            setContentHidden(true)
        } else {
            visibility = View.GONE
        }
    }
}
