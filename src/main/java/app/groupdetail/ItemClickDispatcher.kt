package app.groupdetail

internal class ItemClickDispatcher(private val adapter: HubAdapter) : Function1<Int?, Unit?> {
    override fun invoke(p1: Int?) {
        val pos = p1
        val listener = adapter.onItemClickListener
        if (listener != null) {
            // The lookup happens only when a listener is set. A row no longer in the list reports
            // -1 and is ignored; any other position must be non-null and within currentList.
            if (pos == -1) return
            val item = adapter.currentList[pos!!]
            listener.invoke(item)
        }

    }


}
