/*
 * Backs a set detail screen. It seeds setData from the feed content it is given, then the init
 * block checks whether the set is already in the inventory and watches the user flow so that a
 * login made while the screen is open finishes the add. addSet checks login, passes the current
 * model and brickCount to the add use case, turns each failure into a one-shot UI event, and on
 * success tracks an analytics event, emits the animation event after a short pause and records in
 * preferences that the screen was seen. Four LiveData are derived from addSetState.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.detail.adapter.FeedContent
import app.album.usecase2.GetSetDetailUseCase
import analytics.AnalyticsTracker
import livedata.ConsumableEvent
import livedata.Result
import sets.SetModel
import setdetail.inspiration.SetDetailPreferences
import setdetail.inspiration.SetDetailResultData
import app.usecase.AddSetToInventoryUseCase
import app.usecase.GetScoresUseCase
import app.usecase.RemoveSetFromInventoryUseCase
import app.usecase.SetDetailUseCase
import user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SetDetailViewModel(
    val existingData: FeedContent.SetContent,
    val getSetDetail: GetSetDetailUseCase,
    val getIsSetAdded: SetDetailUseCase,
    private val legoTracking: AnalyticsTracker,
    private val userRepository: UserRepository,
    private val addSetToInventory: AddSetToInventoryUseCase,
    val removeSetFromInventory: RemoveSetFromInventoryUseCase,
    private val setDetailPreference: SetDetailPreferences,
    getTotalTotalBrickCount: GetScoresUseCase,
) : ViewModel() {

    val setData = MutableLiveData<SetModel>()
    val canAddSet =
        setData.asFlow().distinctUntilChanged().map { !it.isAdded }.asLiveData()
    val isLoading = MutableLiveData<Boolean>()
    val isInInventory = MutableLiveData<Boolean>()
    val similarSets = MutableLiveData<List<SetDetailUiModel>>()
    val uiEvents = MutableLiveData<ConsumableEvent<UiEvent>>()
    val isAddingSet = MutableLiveData(false)
    var isSetAddPending = false
    /**
     * This is a snapshot taken at construction, where a null user means logged out. Only the
     * user-flow collector in init changes it afterwards.
     */
    private var isLoggedIn = userRepository.userFlow.value != null
    val addSetState = MutableStateFlow<AddSetState>(AddSetState.Loading)
    /**
     * addSetState starts as Loading, so these start as isSetLoading = true, isAddError = false,
     * addError = null and isAdded = false.
     */
    val isSetLoading = addSetState.map { it is AddSetState.Loading }.asLiveData()
    val isAddError = addSetState.map { it is AddSetState.Error }.asLiveData()
    val addError = addSetState.map { (it as? AddSetState.Error)?.errorType }.asLiveData()
    val isAdded = addSetState.map { it is AddSetState.Added }.asLiveData()
    /**
     * With SharingStarted.Eagerly, collection starts at once in viewModelScope, and the value
     * stays 0 until the use case's flow emits.
     */
    val totalBrickCount = getTotalTotalBrickCount.invoke().stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    var brickCount = 0
    var imageUri: Uri? = null

    /**
     * Whether the layout shows the brick counter; it is shown once the add-set animation starts.
     */
    @JvmField
    val setDetailFlow = MutableLiveData(false)


    init {
        // setNumber falls back to "" when setData is not SetNumberData. The image starts as
        // Uri.EMPTY.
        setData.value = SetModel(
            title = existingData.setTitle,
            setNumber = (existingData.setData as? SetDetailResultData.SetNumberData)?.setNumber ?: "",
            primaryImage = Uri.EMPTY,
            hasInspirationalBuild = false,
            isAdded = false,
            groupColor = existingData.groupColor,
        )

        // loadSetDetail starts its own coroutine and returns at once, so the inventory check and
        // the user-flow collection run side by side.
        viewModelScope.launch {
            loadSetDetail()
            // A login that happens while the screen is open finishes the pending add
            userRepository.userFlow.onEach {
                // The flag is flipped before addSet() so that later emissions of the user flow do
                // not add the set again; only the first user emitted after a logged-out start (a
                // login) triggers an add.
                if(!isLoggedIn && it != null){
                    isLoggedIn = true
                    addSet()
                }
            }.launchIn(this)
        }
    }

    sealed class UiEvent {
        object ShowAddSetFailure : UiEvent()
        object ShowLoginPrompt : UiEvent()
        object ShowOutOfStock : UiEvent()
        object ShowGenericError : UiEvent()
        object ShowLimitReached : UiEvent()
        object NavigateBack : UiEvent()
        object ShowSetRemoved : UiEvent()
        object ShowAddSetSuccess : UiEvent()
        data class StartAddSetAnimation(val brickCount: Int) : UiEvent()
    }

    sealed class AddSetState {
        object Loading : AddSetState()
        object Added : AddSetState()
        data class Error(val errorType: Result.Failure) : AddSetState()
    }

    private fun loadSetDetail() {
        viewModelScope.launch {
            // isLoading stays true only while the suspending inventory check runs.
            isLoading.value = true
            isInInventory.value = getIsSetAdded(existingData)
            isLoading.value = false
        }
    }

    fun addSet() {
        // A logged-out add ends here with a login prompt. The init collector calls addSet again
        // once a user is emitted.
        if (!isLoggedIn) {
            uiEvents.value = ConsumableEvent(UiEvent.ShowLoginPrompt)
            return
        }

        viewModelScope.launch {
            isAddingSet.value = true
            val currentSet = setData.value ?: return@launch

            // brickCount is read at call time, so it must be set before addSet is called,
            // including the call made after login.
            when (addSetToInventory.addSetToInventory(currentSet, brickCount)) {
                is Result.Failure.ConnectionFailure -> {
                    isAddingSet.value = false
                    uiEvents.value = ConsumableEvent(UiEvent.ShowOutOfStock)
                    return@launch
                }
                is Result.Failure.GeneralFailure -> {
                    isAddingSet.value = false
                    uiEvents.value = ConsumableEvent(UiEvent.ShowGenericError)
                    return@launch
                }
                is Result.Success -> {
                    legoTracking.trackEvent(
                        "productdetails_addset",
                        hashMapOf<String, Any>(
                            "sku" to currentSet.setNumber,
                        )
                    )
                }
                else -> return@launch
            }

            // The 200 ms pause comes before the animation event. It runs in viewModelScope, so it
            // is cancelled if the ViewModel is cleared first.
            delay(200)
            uiEvents.value = ConsumableEvent(UiEvent.StartAddSetAnimation(brickCount))
            markSetDetailSeen()
        }
    }

    fun markSetDetailSeen() {
        // With the default commit = false, the core-ktx edit writes through apply, so the flag is
        // stored asynchronously.
        setDetailPreference.preferences.edit {
            putBoolean("has_seen_set_detail", true)
        }
    }
}
