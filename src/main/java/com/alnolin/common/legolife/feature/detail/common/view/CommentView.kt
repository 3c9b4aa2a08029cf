package com.alnolin.common.legolife.feature.detail.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import app.comments.MentionedUser
import app.detail.adapter.FeedContent
import app.databinding.ContentActionBarBinding
import java.util.UUID
import app.extensions.layoutInflater

/**
 * Inflates the action bar layout into itself. The comment id and user content are set per bind and
 * read back by the click callbacks.
 */
class CommentView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    val binding = ContentActionBarBinding.inflate(
        layoutInflater,
        this,
        true
    )
    private var userContent: FeedContent.UserContent? = null
    private var commentId: UUID? = null
    @JvmField var textLongTappedListener: ((comment: String) -> Unit)? = null
    @JvmField var mentionedUserClickListener: ((user: MentionedUser) -> Unit)? = null
    /**
     * Overwritten on every intercepted touch. It can hold null, because the intercepted event may
     * be null.
     */
    internal var lastTouchEvent: MotionEvent? = null

    /**
     * Stores the current touch event before passing it on to the default interception
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        lastTouchEvent = ev
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Currently set user content
     */
    fun getUserContent() = userContent

    /**
     * Id of the comment
     */
    fun getCommentId() = commentId

    /**
     * Set the callback when a [ContentActionView.ContentAction] was invoked
     */
    fun setActionClickListener(onItemClicked: (commentId: UUID, action: ContentActionView.ContentAction) -> Unit) {
        // Clicks are dropped while no comment id is set. The callback fires only after
        // setCommentId has given a non-null id.
        binding.actionView.setContentActionClickListener { item ->
            getCommentId()?.let { commentId ->
                { onItemClicked(commentId, item) }
            }?.invoke()
        }
    }

    /**
     * Set the click listener for the avatar view
     */
    fun setAvatarClickListener(onItemClicked: (userContent: FeedContent.UserContent) -> Unit) {
        // Avatar taps are ignored while no user content is set.
        binding.counterView.avatarView.setOnClickListener {
            getUserContent()?.let { onItemClicked(it) }
        }
    }

    /**
     * Set the callback when a [MentionedUser] was clicked
     */
    fun setMentionedUserClickListener(onItemClicked: (user: MentionedUser) -> Unit) {
        // Only stored here; it is not attached to any view in this class.
        this.mentionedUserClickListener = onItemClicked
    }

    /**
     * Set the callback for a long tap on the text
     */
    fun setOnTextLongTappedListener(onTextLongTapped: (comment: String) -> Unit) {
        this.textLongTappedListener = onTextLongTapped
    }

    /**
     * Set the current user content of this view
     */
    fun setUserContent(userContent: FeedContent.UserContent?) {
        this.userContent = userContent
    }

    /**
     * Set the current comment id of this view
     */
    fun setCommentId(commentId: UUID?) {
        this.commentId = commentId
    }

    /**
     * Hide all views except the subtitle when [showSubtitleOnly] is set, otherwise show them
     * and hide the subtitle
     */
    fun setChildrenVisible(showSubtitleOnly: Boolean) {
        // The two branches mirror each other. The subtitle is visible exactly when the other parts
        // are GONE, and GONE also frees their layout space.
        if (showSubtitleOnly) {
            binding.counterView.avatarView.visibility = View.GONE
            binding.footerView.visibility = View.GONE
            binding.actionView.visibility = View.GONE
            binding.tagsLayout.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.timeView.visibility = View.GONE
            binding.subtitleView.visibility = View.VISIBLE
        } else {
            binding.counterView.avatarView.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
            binding.actionView.visibility = View.VISIBLE
            binding.tagsLayout.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.timeView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.GONE
        }
    }

    init {
        // Lets children draw outside this view's bounds. The background is the theme's
        // selectableItemBackground, so the whole view shows the platform's touch feedback.
        clipChildren = false
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue, true
        )
        setBackgroundResource(outValue.resourceId)
    }
}

/**
 * The included view_circular_avatar as a whole: the comment's author avatar that is shown, hidden
 * and clicked.
 */
private val app.databinding.ImageBindingBase.avatarView: View
    get() = root
