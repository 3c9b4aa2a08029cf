/*
 * Shows each entry of a string-keyed map as a title and subtitle row in a RecyclerView, with the
 * key as title and the value's text as subtitle. Keys are copied once into a list so each position
 * picks a key in the map's iteration order; rows are inflated through data binding.
 */
package app.trackinglog.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleSubtitleBinding
import com.alnolin.common.legolife.R

class TrackingLogAdapter(
    private val data: Map<String, Any?>
) : RecyclerView.Adapter<TrackingLogAdapter.TrackingLogViewHolder>() {

    private val keyList = ArrayList<String>().apply {
        for (key in data.keys) {
            add(key)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class TrackingLogViewHolder(
        val binding: TitleSubtitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: TrackingLogViewHolder, position: Int) {
        val title = keyList[position]
        /**
         * A null value renders as the text "null", because toString is called on a nullable value.
         */
        val subtitle = data[keyList[position]].toString()
        holder.binding.setTitle(title)
        holder.binding.setSubtitle(subtitle)
        /**
         * Applies the binding at once, so a recycled row shows its new text before layout.
         */
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingLogViewHolder {
        val binding = DataBindingUtil.inflate<TitleSubtitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.trackinglog_detail_list_item,
            parent,
            false
        )
        return TrackingLogViewHolder(binding)
    }
}
