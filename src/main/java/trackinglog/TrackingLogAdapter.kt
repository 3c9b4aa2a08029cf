/*
 * Feeds tracking log entries to a RecyclerView with the last entry in the list shown first. Each
 * row binds one entry through data binding and forwards taps on its container to the callback
 * given at construction.
 */
package trackinglog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TrackingLogItemBinding
import com.alnolin.common.legolife.R

class TrackingLogAdapter(val entries: MutableList<TrackingLogEntry>, private val onEntryClick: (TrackingLogEntry) -> Unit): RecyclerView.Adapter<TrackingLogAdapter.TrackingLogViewHolder>() {
    class TrackingLogViewHolder(val binding: TrackingLogItemBinding, val onEntryClick: (TrackingLogEntry) -> Unit)
        : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    override fun getItemCount() =
            entries.size

    override fun onBindViewHolder(holder: TrackingLogViewHolder, position: Int) {
        // Positions are mirrored. With 3 entries, position 0 shows entries[2] and position 2 shows
        // entries[0].
        val entry = entries[entries.size - position - 1] // reverse order
        holder.binding.setItem(entry)
        holder.binding.container.setOnClickListener { holder.onEntryClick(entry) }
        // Applies the binding now, so a recycled row does not briefly show its previous entry.
        holder.binding.executePendingBindings()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingLogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TrackingLogItemBinding>(inflater, R.layout.trackinglog_list_item, parent, false)
        return TrackingLogViewHolder(binding, onEntryClick)
    }
}
