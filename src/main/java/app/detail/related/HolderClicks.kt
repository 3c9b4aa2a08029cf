package app.detail.related

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

/**
 * Click helpers for adapters that wire listeners once per holder: each reads the holder's adapter
 * position when the click fires, and a holder that is no longer bound (NO_POSITION) drops it.
 */
fun RecyclerView.ViewHolder.onClick(listener: (position: Int) -> Unit): View.OnClickListener =
    View.OnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) listener(position)
    }

fun RecyclerView.ViewHolder.onContentAction(
    listener: (index: Int, action: ContentActionView.ContentAction) -> Unit
): ContentActionView.ContentActionListener =
    ContentActionListener({ position, action -> position?.let { listener(it, action) } }, this)
