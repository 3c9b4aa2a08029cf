/*
 * Declares the Retrofit calls that read and write per-experience app state. Every call targets the
 * same state path: saves post an AppStateData envelope, and reads pick the record by the
 * experience and stateType query parameters.
 */
package app.state

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppStateApi {
  /**
   * Returns Response<Unit>, so callers check the status code rather than read a body.
   */
  @Headers("Accept: application/json")
  @POST("state")
  suspend fun saveTutorialState(@Body state: AppStateData<AppStateItem.Tutorial>): Response<Unit>

  @Headers("Accept: application/json")
  @GET("state")
  suspend fun getTutorialState(@Query("experience") experience: String, @Query("stateType") stateType: StateType):
    Response<AppStateResponse<AppStateItem.Tutorial>>

  @Headers("Accept: application/json")
  @POST("state")
  suspend fun saveOnboardingState(@Body state: AppStateData<AppStateItem.Onboarding>): Response<Unit>

  @GET("state")
  suspend fun getOnboardingState(@Query("experience") experience: String, @Query("stateType") stateType: StateType):
    Response<AppStateResponse<AppStateItem.Onboarding>>

  @Headers("Accept: application/json")
  @POST("state")
  suspend fun saveCodeOfConductState(@Body state: AppStateData<AppStateItem.CodeOfConduct>): Response<Unit>

  @GET("state")
  @Headers("Accept: application/json")
  suspend fun getCodeOfConductState(@Query("experience") experience: String, @Query("stateType") stateType: StateType):
    Response<AppStateResponse<AppStateItem.CodeOfConduct>>

  /**
   * Retrofit turns each query value into text with toString, so the overridden toString sends
   * these wire names. ONBOARDING_STATE goes out as tutorial, which differs from TUTORIAL_STATE's
   * tutorialstate.
   */
  enum class StateType(private val value: String) {
    TUTORIAL_STATE("tutorialstate"),
    ACHIEVEMENT_STATE("rewardsstate"),
    CODE_OF_CONDUCT("codeofconduct"),
    ONBOARDING_STATE("tutorial");

    override fun toString(): String {
      return value
    }
  }
}
