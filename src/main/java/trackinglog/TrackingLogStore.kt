/*
 * Keeps one process-wide list of tracking log entries. A lazy factory creates it empty the first
 * time entries.value is read.
 */
package trackinglog

import kotlin.jvm.internal.Lambda

object TrackingLogStore {
    val entries: Lazy<ArrayList<TrackingLogEntry>> = lazy(EntryListFactory.instance)

    private class EntryListFactory : Lambda<ArrayList<TrackingLogEntry>>(0), () -> ArrayList<TrackingLogEntry> {
        override fun invoke(): ArrayList<TrackingLogEntry> {
            return ArrayList()
        }

        companion object {
            val instance = EntryListFactory()
        }
    }
}
