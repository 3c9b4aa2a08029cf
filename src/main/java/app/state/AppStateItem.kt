/*
 * Item shapes kept in app state, each used as the element type of one API's AppStateContent list.
 */
package app.state

import com.google.gson.annotations.SerializedName

sealed class AppStateItem {
  data class Tutorial(
    @SerializedName("identifier") val identifier: Int,
    @SerializedName("completionDate") val completionDate: Long
  ) : AppStateItem()

  data class Onboarding(
    @SerializedName("identifier") val identifier: Int,
    @SerializedName("completionDate") val completionDate: Long?,
    @SerializedName("readDate") val readDate: Long?
  ) : AppStateItem()

  /**
   * Building it without an argument records version 1.
   */
  data class CodeOfConduct(@SerializedName("versionNumber") val versionNumber: Int = 1) : AppStateItem()
}
