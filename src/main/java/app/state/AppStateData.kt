/*
 * Save request body that puts the items under content, tagged with stateType and experience.
 */
package app.state

import com.google.gson.annotations.SerializedName

data class AppStateData<T>(
  @SerializedName("stateType") val stateType: String,
  @SerializedName("content") val content: AppStateContent<T>,
  @SerializedName("experience") val experience: String
)
