/*
 * Shows a list of comments in a RecyclerView with three row kinds: a full comment row, a load-more
 * row and a reported-comment row. Layout resource IDs double as view types, so getItemViewType and
 * onCreateViewHolder must name the same three layouts. Only comment rows get data bound; the other
 * two rows stay as inflated. Set onContentAction and onItemAction before rows are created, because
 * each comment view holder copies both callbacks when it is built.
 */
package app.comments

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.setVisibleOrGone
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.services.comments.CommentType
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView.GifUrlChecker
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import app.sdk.config.ConfigSource as AppConfiguration
import app.detail.adapter.AuthorNamesBuilder
import app.detail.adapter.FeedContent
import app.databinding.ContentActionsBinding as ItemCommentBinding
import app.databinding.ItemLoadMoreBinding
import app.extensions.layoutInflater
import extensions.processedUsername
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.uimodel.CommentUiModel
import app.listeners.BindingViewHolder
import app.listeners.ContentActionListener
import app.listeners.ContentViewHolder
import app.listeners.DataLongClickListener
import app.listeners.ReactionSelectionHandler
import app.listeners.ViewDataBindingViewHolder

/**
 * RecyclerView [ListAdapter] that handles [CommentUiModel] objects and
 * creates/binds the corresponding view for each one.
 */
class CommentsAdapter(
        private val imageLoader: ImageLoader,
        private val appConfiguration: AppConfiguration
) : ListAdapter<CommentUiModel, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Receives content actions from a comment row; each holder copies this value when it is
     * created, so a later reassignment does not reach existing rows.
     */
    var onContentAction: ((CommentUiModel.CommentUiItem, ContentActionView.ContentAction) -> Unit)? = null
    var onItemAction: ((CommentState) -> Unit)? = null

    /**
     * Events a comment row reports through onItemAction; the bind code here emits CommentItem when
     * the avatar area is tapped.
     */
    sealed class CommentState {
        class CommentItem(val comment: FeedContent.UserContent) : CommentState()
        class LoadMoreItem(val user: MentionedUser) : CommentState()
        class ReportedItem(val text: String) : CommentState()
        class EmptyItem(val userContent: FeedContent.UserContent) : CommentState()
    }

    /**
     * The when has no else and must cover every CommentUiModel subtype, so a new subtype will not
     * compile here until it is mapped to a layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CommentUiModel.CommentUiItem -> R.layout.item_comment
        CommentUiModel.LoadMoreUiItem -> R.layout.item_load_more
        CommentUiModel.ReportedUiItem -> R.layout.view_reported_comment
    }

    /**
     * Binds only comment rows. Listeners and the emoji row are cleared before use so a recycled
     * row does not keep the previous comment's handlers or images.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ContentViewHolder) {
            // The cast holds because ContentViewHolder is only created for item_comment, which
            // getItemViewType returns only for CommentUiItem.
            val item = getItem(position) as CommentUiModel.CommentUiItem
            with(viewHolder.binding) {

                // The divider shows only when the item carries a non-zero background color; with 0
                // it is gone.
                setVisibleOrGone(bottomDivider, item.backgroundColor != 0)
                setState(item)

                with(item.avatar) {
                    // Without an avatar URI no load is started and the placeholder options are not
                    // applied.
                    if (uri != null) {
                        viewHolder.imageLoader.loadWithKey(
                                view = actionHolder.primaryImage,
                                uri = uri,
                                lastModified = lastModified,
                                options = ImageOptions(
                                        Placeholder.ResourcePlaceholder(R.drawable.ic_avatarplaceholder),
                                        ImageCrop.CircleCrop
                                )
                        )
                    }
                }

                // Own comments, and comments whose display name equals the configured nickname,
                // show the bare text. Any other comment gets the processed author name as a
                // prefix, or no prefix when displayName is null. For example, displayName "abc"
                // and text " hi" give processedUsername("abc") + " hi".
                if (item.isOwnComment || (viewHolder.appConfiguration.getNickName() == item.displayName)) {
                    textComment.text = item.textComment
                } else {
                    val name = item.displayName?.let { processedUsername(it) }
                            ?: ""
                    textComment.text = name + item.textComment
                }

                actionView.setContentActionClickListener(ContentActionListener(viewHolder, item))

                actionHolder.root.setOnClickListener {
                    // Builds the author reference from the item's user id, display name and avatar
                    // URI and passes it to the selection callback; nothing happens if onItemAction
                    // was null when the holder was made.
                    viewHolder.onSelection?.invoke(CommentState.CommentItem(FeedContent.UserContent(item.userId, item.displayName, item.avatar.uri)))
                }

                timestamp.apply {
                    // Only tagged-user or text comments get their timestamp replaced by an author
                    // line. LinkMovementMethod makes the clickable author spans respond to taps. A
                    // null trailingText starts the line from an empty string.
                    if (item.hasTaggedUsers || item.isTextComment) {
                        val builder = AuthorNamesBuilder(item.trailingText ?: "")
                        item.taggedUsers?.let { builder.authors.addAll(it) }
                        builder.color = currentTextColor
                        builder.onAuthorClick = ReactionSelectionHandler(viewHolder)
                        text = builder.buildAuthorLine()
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }

                // Comments without tagged users clear the timestamp long-click and rebuild the
                // emoji row. Comments with tagged users get a long-click on the timestamp instead.
                if (!item.hasTaggedUsers) {
                    timestamp.setOnLongClickListener(null)
                    val context = root.context
                    val resources = context.resources
                    val isEmojiType = item.commentType == CommentType.EMOJI
                    // Emoji comments use the comment emoji height, and every other type uses the
                    // sticker input height; each image uses that one size for both width and
                    // height.
                    val resIdClass: Int = if (isEmojiType) R.dimen.comments_emoji_height else R.dimen.input_field_sticker_height
                    val emoteSize = resources.getDimensionPixelSize(resIdClass)
                    tagLayoutEmojis.apply {
                        // Drops images from the row's previous bind; without this, images would
                        // pile up on recycled rows.
                        removeAllViews()
                        val containsEmoji = isEmojiType || item.commentType == CommentType.STICKER
                        // Emoji and sticker comments without images show a placeholder instead
                        if (containsEmoji && item.imageUrls.isNullOrEmpty()) {
                            addView(ImageView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(emoteSize, emoteSize)
                                setImageResource(R.drawable.missing_emoji)
                            })
                        }
                        // Adds one square ImageView per URL in list order. A null list adds
                        // nothing, and an empty list adds nothing beyond the placeholder above.
                        item.imageUrls?.let { list ->
                            list.forEach {
                                val imageView = ImageView(context).apply {
                                    layoutParams = ViewGroup.LayoutParams(emoteSize, emoteSize)
                                }
                                val emoteImage = it.toString()
                                val imageOptions = ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.missing_emoji))
                                // GIF URLs go through loadThumbnail with no callback, and all
                                // other URLs go through loadWithListener. Both use the
                                // missing-emoji drawable as placeholder.
                                if (GifUrlChecker.isGifUrl(emoteImage)) {
                                    viewHolder.imageLoader.loadThumbnail(imageView, it, imageOptions, null)
                                } else {
                                    viewHolder.imageLoader.loadWithListener(imageView, it, imageOptions)
                                }
                                addView(imageView)
                            }
                        }
                    }
                } else {
                    val timeStampLongClickListener = DataLongClickListener(viewHolder, item)
                    timestamp.setOnLongClickListener(timeStampLongClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_comment -> ContentViewHolder(
                    binding = DataBindingUtil.inflate<ItemCommentBinding>(parent.layoutInflater, viewType, parent, false),
                    imageLoader = imageLoader,
                    appConfiguration = appConfiguration,
                    onReaction = onContentAction,
                    onSelection = onItemAction
            )
            R.layout.item_load_more -> BindingViewHolder(DataBindingUtil.inflate<ItemLoadMoreBinding>(from, viewType, parent, false))
            R.layout.view_reported_comment -> ViewDataBindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(from, viewType, parent, false))
            else -> {
                // Reached only for a view type that this when does not list, such as a layout
                // added to getItemViewType but not here.
                throw IllegalArgumentException(
                        """${CommentsAdapter::class.java.simpleName} cannot handle this type. Check getItemViewType() for available types.""")
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CommentUiModel>() {
            // Compares with the model's equals, so whether a changed field triggers a rebind
            // depends on how each subtype defines equality.
            override fun areContentsTheSame(oldItem: CommentUiModel, newItem: CommentUiModel): Boolean =
                    oldItem == newItem

            // Two comment rows are the same item when their parentId matches, and the load-more
            // and reported rows each match any row of their own kind. Two items of one class not
            // listed here throw, so a new subtype must be added before lists containing it are
            // diffed. Items of different classes are never the same.
            override fun areItemsTheSame(oldItem: CommentUiModel, newItem: CommentUiModel): Boolean = when {
                oldItem is CommentUiModel.CommentUiItem && newItem is CommentUiModel.CommentUiItem -> oldItem.parentId == newItem.parentId
                oldItem is CommentUiModel.LoadMoreUiItem && newItem is CommentUiModel.LoadMoreUiItem -> true
                oldItem is CommentUiModel.ReportedUiItem && newItem is CommentUiModel.ReportedUiItem -> true
                oldItem.javaClass == newItem.javaClass -> {
                    throw IllegalStateException("{${oldItem.javaClass.simpleName}} type is not handled. Please update diffUtilCallback.")
                }
                else -> false
            }
        }
    }
}

/**
 * Short names for binding views used by the bind code: textComment is the username view, and
 * tagLayoutEmojis is the tag layout.
 */
private val ItemCommentBinding.textComment get() = username
private val ItemCommentBinding.tagLayoutEmojis get() = tagLayout

/**
 * Forwards all four arguments unchanged to loadWithKeyAndCallback.
 */
private fun ImageLoader.loadWithKey(view: ImageView, uri: android.net.Uri, lastModified: String?, options: ImageOptions) =
        loadWithKeyAndCallback(view, uri, lastModified, options)

/** The nickname the app configuration holds, if any. */
private fun AppConfiguration.getNickName(): String? = getValue("nickname")
