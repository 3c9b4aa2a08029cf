/*
 * Holds the state items, which Gson serializes as an items array.
 */
package app.state

import com.google.gson.annotations.SerializedName

data class AppStateContent<T>(@SerializedName("items") val items: List<T>)
