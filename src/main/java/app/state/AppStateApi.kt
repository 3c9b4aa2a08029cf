package app.state

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface AppStateApi {
  @k_2("Accept: application/json")
  @o_2("state")
  suspend fun saveTutorialState(@a_2 state: AppStateData<AppStateItem.Tutorial>): a0_2<Unit>

  @k_2("Accept: application/json")
  @f_2("state")
  suspend fun getTutorialState(@t_2("experience") experience: String, @t_2("stateType") stateType: StateType):
    a0_2<AppStateResponse<AppStateItem.Tutorial>>

  @k_2("Accept: application/json")
  @o_2("state")
  suspend fun saveOnboardingState(@a_2 state: AppStateData<AppStateItem.Onboarding>): a0_2<Unit>

  @f_2("state")
  suspend fun getOnboardingState(@t_2("experience") experience: String, @t_2("stateType") stateType: StateType):
    a0_2<AppStateResponse<AppStateItem.Onboarding>>

  @k_2("Accept: application/json")
  @o_2("state")
  suspend fun saveCodeOfConductState(@a_2 state: AppStateData<AppStateItem.CodeOfConduct>): a0_2<Unit>

  @f_2("state")
  @k_2("Accept: application/json")
  suspend fun getCodeOfConductState(@t_2("experience") experience: String, @t_2("stateType") stateType: StateType):
    a0_2<AppStateResponse<AppStateItem.CodeOfConduct>>

  /**
   * Each constant's string is the state type sent to the server. ONBOARDING_STATE maps to
   * "tutorial" and TUTORIAL_STATE maps to "tutorialstate", so the two must not be swapped.
   */
  enum class StateType(private val value: String) {
    TUTORIAL_STATE("tutorialstate"),
    ACHIEVEMENT_STATE("rewardsstate"),
    CODE_OF_CONDUCT("codeofconduct"),
    ONBOARDING_STATE("tutorial");

    // Query parameters are built from this value, so it must return the wire string and not the
    // constant name.
    override fun toString(): String {
      return value
    }
  }
}
