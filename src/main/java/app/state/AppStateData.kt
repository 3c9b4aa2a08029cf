package app.state

import com.google.gson.annotations.SerializedName as b_2

/**
 * stateType is a plain string, so callers pass StateType.toString() or the matching literal.
 */
data class AppStateData<T>(
  @b_2("stateType") val stateType: String,
  @b_2("content") val content: AppStateContent<T>,
  @b_2("experience") val experience: String
)
