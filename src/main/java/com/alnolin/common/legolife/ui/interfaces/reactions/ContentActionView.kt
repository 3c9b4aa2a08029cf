/*
 * Shows an image that opens a modal popup list of content actions and reports the chosen one to a
 * listener. The actions live in the shared ContentActionAdapter, and the popup reads it both when
 * shown and when clicked, so setAction or setActions can change the menu at any time. The popup is
 * wired once during construction, after the binding and adapter fields are initialised, and only
 * outside the layout editor.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions

import app.ui.binding.setVisibleOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.R
import androidx.databinding.DataBindingUtil
import app.databinding.SingleImageBaseBinding as ViewContentActionBinding
import app.ui.getDrawableResource
import app.extensions.layoutInflater

class ContentActionView constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Each action pairs the icon and the label string shown in its menu row.
     */
    enum class ContentAction(
            @DrawableRes val iconRes: Int,
            @StringRes val labelRes: Int
    ) {
        REPORT(R.drawable.ic_report, R.string.reportDialog_actionButton),
        DELETE(R.drawable.ic_delete, R.string.uploadFlowScreen_cancelDialogActionRight),
        BLOCK(R.drawable.ic_block, R.string.otherProfileScreen_block_text),
        SHARE(R.drawable.ic_share_content_black, R.string.startScreenActivity_share)
    }

    fun interface ContentActionListener {
        fun onContentAction(item: ContentAction)
    }

    private val binding: ViewContentActionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_content_action, this, true)
    @JvmField val adapter = ContentActionAdapter(context)

    /**
     * While this is null, tapping a menu row only dismisses the popup.
     */
    @JvmField var contentActionListener: ContentActionListener? = null

    /**
     * Replaces the whole menu with this single action.
     */
    fun setAction(action: ContentAction) {
        adapter.apply {
            items.clear()
            if (!items.contains(action)) {
                items.add(action)
                notifyDataSetChanged()
            }
        }
    }

    fun setActionVisibility(visible: Boolean) {
        setVisibleOrGone(binding.image, visible)
    }

    fun setActions(vararg actions: ContentAction) = setActions(actions.toList())

    fun setContentActionClickListener(contentActionListener: ContentActionListener) {
        this.contentActionListener = contentActionListener
    }

    /**
     * Replaces the menu and keeps the first occurrence of each action in order: SHARE, REPORT,
     * SHARE gives SHARE then REPORT. An empty list clears the rows without sending a change
     * notification.
     */
    fun setActions(actions: List<ContentAction>) {
        adapter.apply {
            items.clear()
            actions.forEach {
                if (!items.contains(it)) {
                    items.add(it)
                    notifyDataSetChanged()
                }
            }
        }
    }

    init {
        if (!isInEditMode) {
            initOverflowMenu(context)
            clipChildren = false
        }
    }

    private fun initOverflowMenu(context: Context) {
        val popup = ListPopupWindow(context)
        popup.setAdapter(adapter)
        popup.anchorView = binding.image
        popup.width = context.resources.getDimensionPixelOffset(R.dimen.overflow_menu_width)
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isModal = true
        // Looks up the action by row position in adapter.items at click time, then dismisses the
        // popup whether or not a listener is set.
        popup.setOnItemClickListener { _, _, position, _ ->
            contentActionListener?.onContentAction(adapter.items[position])
            popup.dismiss()
        }
        popup.setBackgroundDrawable(context.getDrawableResource(R.drawable.overflow_menu_background))
        binding.image.setOnClickListener { popup.show() }
    }
}
