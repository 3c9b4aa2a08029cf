package trackinglog

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TrackingLogItemBinding
import app.profile.friends.ClickHandler
import com.alnolin.common.legolife.R

/**
 * Shows entries newest first. The list is read by index on each bind, so it must not shrink
 * without a refresh.
 */
class TrackingLogAdapter(private val entries: List<TrackingLogEntry>, private val onEntryClick: (TrackingLogEntry) -> Unit): RecyclerView.e_2<TrackingLogAdapter.TrackingLogViewHolder>() {
    class TrackingLogViewHolder(val binding: TrackingLogItemBinding, val onEntryClick: (TrackingLogEntry) -> Unit)
        : RecyclerView.c0_2(binding.e) {
        companion object {
            const val viewType = 0
        }
    }

    override fun d() =
            entries.size

    override fun l(holder: TrackingLogViewHolder, position: Int) {
        // With 5 entries, position 0 shows index 4 and position 4 shows index 0.
        val entry = entries[entries.size - position - 1] // reverse order
        holder.binding.setItem(entry)
        holder.binding.container.setOnClickListener(ClickHandler(holder, 11, entry))
        holder.binding.J()
    }



    /**
     * viewType is ignored because there is only one row layout.
     */
    override fun n(parent: RecyclerView, viewType: Int): TrackingLogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewDataBinding.M(inflater, R.layout.trackinglog_list_item, parent, false, null) as TrackingLogItemBinding
        return TrackingLogViewHolder(binding, onEntryClick)
    }
}
