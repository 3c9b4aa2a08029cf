@file:JvmName("CommentViewBindingAdapter")

package app.databinding

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.detail.adapter.AuthorNamesBuilder
import app.detail.adapter.FeedContent
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.common.view.CommentView
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import comments.CommentModel

/**
 * Binds one comment of the detail page's comment section into its [CommentView]: the comment id and
 * author its listeners report, the author's name, the text after the tagged users' names, and the
 * emoji or sticker images. A null comment hides the view; a reported one shows only its notice.
 * [market] is the section's market, passed along with every comment.
 */
fun bindComment(view: CommentView, comment: CommentModel?, imageLoader: ImageLoader?, market: String?) {
    if (comment == null) {
        view.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    view.setCommentId(comment.id)
    view.setUserContent(FeedContent.UserContent(comment.userId, comment.displayName, comment.avatarUri))
    view.setChildrenVisible(comment.isReported)
    if (comment.isReported) return

    val binding = view.binding
    binding.setContentItem(comment)
    binding.setFeedItem(imageLoader)
    binding.footerView.text = comment.displayName
    binding.timeView.apply {
        text = AuthorNamesBuilder(comment.textComment ?: "").also { builder ->
            comment.taggedUsers?.let { builder.authors.addAll(it) }
            builder.color = currentTextColor
            builder.onAuthorClick = view.mentionedUserClickListener
        }.buildAuthorLine()
        movementMethod = LinkMovementMethod.getInstance()
        setOnLongClickListener {
            view.textLongTappedListener?.invoke(comment.textComment ?: "")
            true
        }
    }

    // Emoji and sticker comments show their images as squares of the emoji or sticker height.
    binding.tagsLayout.removeAllViews()
    if (!comment.isTextComment) {
        val size = view.resources.getDimensionPixelSize(
            if (comment.commentType == CommentType.EMOJI) R.dimen.comments_emoji_height
            else R.dimen.input_field_sticker_height
        )
        comment.imageComment?.forEach { uri ->
            val image = ImageView(view.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
            }
            imageLoader?.loadWithListener(image, uri, ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.missing_emoji)))
            binding.tagsLayout.addView(image)
        }
    }
}
