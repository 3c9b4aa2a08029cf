package app.groupdetail

import androidx.recyclerview.widget.RecyclerView

internal class ItemClickDispatcher(private val adapter: HubAdapter) : Function1<Int?, Unit?> {
    override fun invoke(position: Int?) {
        val listener = adapter.onItemClickListener
        if (listener != null) {
            // The lookup happens only when a listener is set. A row no longer in the list reports
            // -1 and is ignored; any other position must be non-null and within currentList.
            if (position == RecyclerView.NO_POSITION) return
            val item = adapter.currentList[position!!]
            listener.invoke(item)
        }

    }


}
