package app.state

import com.google.gson.annotations.SerializedName as b_2

sealed class AppStateItem {
  data class Tutorial(
    @b_2("identifier") val identifier: Int,
    @b_2("completionDate") val completionDate: Long
  ) : AppStateItem()

  /**
   * A null date means that step has not been read or completed.
   */
  data class Onboarding(
    @b_2("identifier") val identifier: Int,
    @b_2("completionDate") val completionDate: Long?,
    @b_2("readDate") val readDate: Long?
  ) : AppStateItem()

  /**
   * Only versionNumber 1 is treated as signed by the repository.
   */
  data class CodeOfConduct(@b_2("versionNumber") val versionNumber: Int = 1) : AppStateItem()
}
