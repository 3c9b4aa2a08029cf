package app.state

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is sent and received under an "items" key.
 */
data class AppStateContent<T>(@b_2("items") val items: List<T>)
