/*
 * Card view that shows one mentioned user through a data-binding layout and reports taps on the
 * card and on its icon. The constructor inflates the binding, except in the layout editor, where a
 * plain layout is inflated and binding stays unassigned. bind stores the ui model and image loader
 * in the binding, and both click listeners read that stored model when tapped.
 */
package app.mirevik

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.detail.adapter.FeedContent
import app.databinding.CommentItemBinding
import app.imageloading.ImageLoader
import app.ui.getDrawableResource
import com.alnolin.common.legolife.R
import java.util.UUID

class UserMentionItemView @JvmOverloads constructor(context: Context) :
    CardView(context, null, 0) {

    data class UserMentionUiModel(
        val userId: UUID,
        val username: String,
        val avatarHeadUri: Uri?,
        val isRemovable: Boolean,
        @ColorInt val backgroundColor: Int
    )

    lateinit var binding: CommentItemBinding

    init {
        // In the layout editor binding is never assigned, so bind and the listener setters must
        // not run there.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_user_mention_item, this)
        } else {
            binding = CommentItemBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

            setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))

            // Resolves the theme's selectable background to a resource id and uses that drawable
            // as the foreground, for touch feedback over the card.
            val outValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground, outValue, true
            )
            foreground = context.getDrawableResource(outValue.resourceId)

            radius = resources.getDimensionPixelSize(R.dimen.user_mention_item_radius).toFloat()
        }
    }

    fun bind(uiModel: UserMentionUiModel, imageLoader: ImageLoader) {
        binding.setItemState(uiModel)
        binding.setItemModel(imageLoader)
    }

    // Applies the item margin at the start and half of it at the top and bottom.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val vMargin: Int = resources.getDimensionPixelSize(R.dimen.user_mention_item_margin)
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            // For example, a 16px margin gives start 16, top 8 and bottom 8, while the right
            // margin is kept; views whose params carry no margins are left unchanged.
            val hMargin: Int = vMargin / 2
            it.setMargins(vMargin, hMargin, it.rightMargin, hMargin)
        }
    }

    fun setItemClickListener(onItemClickListener: (FeedContent.UserContent) -> Unit) {
        setOnClickListener {
            // Taps before bind find itemState null and are ignored; otherwise the stored id, name
            // and avatar are passed on.
            binding.itemState?.let { onItemClickListener(FeedContent.UserContent(it.userId, it.username, it.avatarHeadUri)) }
        }
    }

    /**
     * @param onDeleteClickListener the function listening for deleted item, has
     * parameter the follow userID
     */
    fun setOnDeleteClickListener(onDeleteClickListener: (UUID) -> Unit) {
        // A missing model makes the click do nothing.
        binding.icon.setOnClickListener {
            binding.itemState?.let { onDeleteClickListener(it.userId) }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
