package app.valneza

import android.view.View

/**
 * The retry button of the NPC profile's error row: a click runs the holder's retry listener. The
 * kind names the row that set it (21 the error row).
 */
class RetryClickListener(
    val kind: Int,
    val holder: ProfileNpcContentAdapter.ItemViewHolder.Error
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.clickListener?.invoke()
    }
}
