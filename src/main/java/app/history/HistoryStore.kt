/*
 * Stores sets of history strings under a key, returns them as lists, and clears them.
 */
package app.history

import java.util.ArrayList

interface HistoryStore {
    fun saveHistory(historyKey: String, history: Set<String>)

    fun getHistory(historyKey: String): ArrayList<String>

    fun clearHistory(historyKey: String)
}
