package app.state


import app.sdk.config.experience
import app.auth2.ActionRunner
import app.context.AppUtils
import app.onboarding.todo.TodoListItem
import app.sdk.config.ConfigSource
import app.state.AppStateApi.StateType
import app.tracking.DataInvalidator
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * execute() invalidates the Code of Conduct state, so the next read refetches it.
 */
class AppStateRepository(internal val api: AppStateApi, internal val appConfiguration: ConfigSource) : ActionRunner {
  /**
   * Both null and empty trigger a refetch, so an empty result is never served from cache.
   */
  private var cachedOnboardingList: List<AppStateItem.Onboarding>? = null
  internal val codeOfConductState: MutableStateFlow<ConductState> = MutableStateFlow(ConductState.Loading)

  /**
   * This helps us track whether the Code of Conduct has been refreshed.
   * If this is LOADING it means that the Code of Conduct state has expired or
   * the app hasn't fetched it yet.
   */
  sealed class ConductState {
    object Signed : ConductState()
    object Unsigned : ConductState()
    object Loading : ConductState()
  }

  override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
    codeOfConductState.value = ConductState.Loading
  }

  /** Stores the signed Code of Conduct on the server, retrying once on an I/O error. */
  suspend fun saveCodeOfConduct(withScope: Boolean) = saveSignedCodeOfConductVersion(withScope)

  /**
   * Always returns the four default items in the order 5, 4, 6, 8, with dates merged from the
   * server. Server ids outside this set are dropped.
   */
  suspend fun getOnboardingProgressList(forceRefresh: Boolean): List<AppStateItem.Onboarding> {
    // Default onboarding items, identified by their API ids
    var onboardingState =
      listOf(
        AppStateItem.Onboarding(5, null, null), AppStateItem.Onboarding(4, null, null),
        AppStateItem.Onboarding(6, null, null), AppStateItem.Onboarding(8, null, null)
      )
    if (cachedOnboardingList.isNullOrEmpty() || forceRefresh) {
      return withContext(Dispatchers.IO) {
        // If the response has no data, every item keeps null dates.
        val completedOnboardings = getOnboardingState().data?.content?.items ?: emptyList()
        onboardingState =
          onboardingState.map {
            // If an id appears more than once, the first record wins.
            val record = completedOnboardings.find { onboarding -> onboarding.identifier == it.identifier }
            it.copy(readDate = record?.readDate, completionDate = record?.completionDate)
          }
        cachedOnboardingList = onboardingState
        onboardingState
      }
    } else return cachedOnboardingList ?: emptyList()
  }

  /**
   * Map the list of tutorial enums to match the API-recognized IDs for each tutorial, then check
   * everything in AppState against that list and add those items (if any).
   */
  suspend fun syncTutorialCompletions(
    onboarding: java.util.ArrayList<TodoListItem>,
    remoteCompletions: List<AppStateItem.Tutorial>
  ) {
    val localCompletions = ArrayList<TodoListItem>()
    remoteCompletions.forEach { remote ->
      TodoListItem.byCode[remote.identifier]?.let { item ->
        localCompletions.add(item)
      }
    }
    // When any item is missing, the whole onboarding list is sent, not just the missing ones.
    // Existing remote dates are kept, and new ones get the current time in seconds, e.g. 12345 ms
    // becomes 12.
    if (!localCompletions.containsAll(onboarding)) { // one or more items needs to be synced
      val items = mutableListOf<AppStateItem.Tutorial>()
      onboarding.forEach {
        items.add(
          AppStateItem.Tutorial(
            identifier = it.code,
            completionDate = remoteCompletions.filter { tutorial -> tutorial.identifier == it.code }
              .let { if (it.isNotEmpty()) it[0].completionDate else (System.currentTimeMillis() / 1000) }
          )
        )
      }
      withContext(Dispatchers.IO) {
        syncTutorialItems(items)
      }
    }
  }

  private suspend fun syncTutorialItems(items: List<AppStateItem.Tutorial>) {
    val data =
      AppStateData(
        StateType.TUTORIAL_STATE.toString(),
        AppStateContent(items),
        appConfiguration.experience
      )
    AppUtils.checkResponse(api.saveTutorialState(data))
  }

  suspend fun getCompletedTutorialItems(): AppStateResponse<AppStateItem.Tutorial> {
    return withContext(Dispatchers.IO) {
      val response: Response<AppStateResponse<AppStateItem.Tutorial>> =
        api.getTutorialState(appConfiguration.experience, StateType.TUTORIAL_STATE)
      AppUtils.unwrapResponse(response)
    }
  }

  suspend fun saveOnboardingProgressList(newOnboardingProgressList: List<AppStateItem.Onboarding>) {
    // "tutorial" matches StateType.ONBOARDING_STATE, so saves and fetches use the same state type.
    withContext(Dispatchers.IO) {
      // Onboarding progress is stored under the "tutorial" state type
      val data =
        AppStateData(
          "tutorial",
          AppStateContent(newOnboardingProgressList),
          appConfiguration.experience
        )
      saveOnboardingState(data)
    }
  }

  private suspend fun saveOnboardingState(state: AppStateData<AppStateItem.Onboarding>) {
    AppUtils.checkResponse(api.saveOnboardingState(state))
  }

  private suspend fun getOnboardingState(): AppStateResponse<AppStateItem.Onboarding> {
    val response: Response<AppStateResponse<AppStateItem.Onboarding>> =
      api.getOnboardingState(appConfiguration.experience, StateType.ONBOARDING_STATE)
    return AppUtils.unwrapResponse(response)
  }

  /**
   * This fetches the Code of Conduct signed state from App Server, if
   * such information is available. On an I/O error the fetch is retried once.
   */
  suspend fun fetchAndStoreCodeOfConductSignedState(hasFetched: Boolean) {
    // The recursive call passes true, which limits this to one retry. A second IOException is
    // swallowed and the state stays unchanged. Other exceptions propagate.
    withContext(Dispatchers.IO) {
      try {
        val response: Response<AppStateResponse<AppStateItem.CodeOfConduct>> =
          api.getCodeOfConductState(appConfiguration.experience, StateType.CODE_OF_CONDUCT)
        val res = AppUtils.unwrapResponse(response)
        val codeOfConductsSigned = res.data?.content?.items
        val signedState = if (codeOfConductsSigned.isNullOrEmpty()) null else codeOfConductsSigned[0]

        // An empty list, or any version other than 1, counts as Unsigned.
        codeOfConductState.value =
          if (signedState != null && signedState.versionNumber == 1) ConductState.Signed
          else ConductState.Unsigned
      } catch (e: IOException) {
        if (!hasFetched) {
          fetchAndStoreCodeOfConductSignedState(true)
        }
      }
    }
  }

  /**
   * Will always do a back-end refresh when needed.
   */
  suspend fun getCodeOfConductSignedState(): ConductState? {
    return withContext(Dispatchers.IO) {
      // The following line checks for the current state and immediately returns if it
      // is stored locally.
      // Else, if CoC hasn't been retrieved, or its been marked as expired, we make a call
      // to fetch the data from App Server.
      var currentState = codeOfConductState.value
      if (currentState == ConductState.Loading) {
        fetchAndStoreCodeOfConductSignedState(false)
      } else {
        return@withContext currentState
      }
      // This can still be Loading if both fetch attempts hit an IOException.
      currentState = codeOfConductState.value

      currentState
    }
  }
}
