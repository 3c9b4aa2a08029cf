/*
 * Loads consent incentive content and turns user actions into one-shot consent events for the
 * screen. On creation, loadData first resolves a ConsentType from the denial flag or the user's
 * account type, then fetches incentive data for that type. The result drives viewState. viewState
 * and consentType are mapped into LiveData booleans that the binding reads, and button clicks emit
 * events chosen by the resolved consentType.
 */
package com.alnolin.common.legolife.feature.vpc.incentive

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sdk.config.ConfigSource
import app.imageloading.ImageLoader
import incentive.ConsentType
import incentive.EngagementType
import incentive.IncentiveUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import app.usecase.GetUserUseCase
import app.usecase.GetVpcIncentiveDataUseCase

class IncentiveViewModel(
    @JvmField val imageLoader: ImageLoader,
    private val isConsentDenied: Boolean,
    private val engagementType: EngagementType?,
    private val appConfiguration: ConfigSource,
    private val getUserFlow: GetUserUseCase,
    private val getVpcIncentiveData: GetVpcIncentiveDataUseCase
) : ViewModel() {

    /**
     * Starts as UPGRADE until loadData resolves it, so upgradeLiveData is true and a primary click
     * gives PresentVpc before the user lookup finishes.
     */
    private val consentType: MutableStateFlow<ConsentType> = MutableStateFlow(ConsentType.UPGRADE)

    private val mutableConsentEvent = MutableLiveData<ConsumableEvent<ConsentState>>()

    val consentEvent: LiveData<ConsumableEvent<ConsentState>> = mutableConsentEvent

    /**
     * Starts in LoadedState, and loadData sets LoadedState again before fetching, so a retry
     * resets any earlier ReadyState or ErrorState.
     */
    val viewState = MutableStateFlow<ViewState>(ViewState.LoadedState)

    /**
     * True only in LoadedState, which covers the time before the fetch returns; ReadyState and
     * ErrorState both map to false.
     */
    val consentDeniedLiveData: LiveData<Boolean> = viewState.map {
        it is ViewState.LoadedState
    }.asLiveData()

    /**
     * Null except in ErrorState, so observers see the error clear when a retry moves to another
     * state.
     */
    val errorTypeLiveData: LiveData<Result.Failure?> = viewState.map {
        (it as? ViewState.ErrorState)?.errorType
    }.asLiveData()

    val newConsentLiveData: LiveData<Boolean> = viewState.map {
        it is ViewState.ReadyState
    }.asLiveData()

    private val mutableUiModel = MutableLiveData<IncentiveUiModel>()

    val uiModel: LiveData<IncentiveUiModel> = mutableUiModel

    val upgradeLiveData: LiveData<Boolean> = consentType.map {
        it == ConsentType.UPGRADE
    }.asLiveData()

    val appConfig: ConfigSource get() = appConfiguration

    val consentStateEvents: LiveData<ConsumableEvent<ConsentState>> get() = consentEvent

    /**
     * What the screen's binding reads: the content shows once ready, the loading view while
     * loading, and the log-in link only for an upgrade.
     */
    @JvmField
    val isLoading: LiveData<Boolean> = newConsentLiveData

    @JvmField
    val result: LiveData<Result.Failure?> = errorTypeLiveData

    @JvmField
    val layoutVisibility: LiveData<Boolean> = consentDeniedLiveData

    @JvmField
    val buttonVisibility: LiveData<Boolean> = upgradeLiveData

    init {
        loadData()
    }

    /**
     * Called from init and can be called again to retry. The inner launch runs only after
     * consentType is set, so the fetch uses the resolved type rather than the UPGRADE default.
     */
    fun loadData() {
        viewModelScope.launch {
            // Suspends until the user flow emits its first value, unless consent was already
            // denied.
            consentType.value = getConsentType(isConsentDenied)
            viewState.value = ViewState.LoadedState
            viewModelScope.launch {
                when (val response = getVpcIncentiveData.getVpcIncentiveData(consentType.value, engagementType)) {
                    is Result.Success -> {
                        viewState.value = ViewState.ReadyState
                        // Null title, description, image and legal subscription become empty
                        // strings, so a missing image gives Uri.parse("") rather than a null Uri.
                        mutableUiModel.value = IncentiveUiModel(
                            title = response.data.title ?: "",
                            description = response.data.description ?: "",
                            image = Uri.parse(response.data.image ?: ""),
                            action = response.data.cta,
                            additionalAction = response.data.externalLegalSubscription ?: ""
                        )
                    }
                    is Result.Failure -> {
                        viewState.value = ViewState.ErrorState(response)
                    }
                }
            }
        }
    }

    fun close() {
        // Sends the idle state to signal that the screen is dismissed without a consent result.
        mutableConsentEvent.value = ConsumableEvent(ConsentState.ConsentStateIdle)
    }

    /**
     * The when covers every ConsentType value, so adding a value to that type stops this from
     * compiling until it is mapped. For example, DENIED_CONSENT gives OpenPrivacyPolicy.
     */
    fun onPrimaryButtonClick() {
        mutableConsentEvent.value = ConsumableEvent(
            when (consentType.value) {
                ConsentType.UPGRADE, ConsentType.LINK, ConsentType.NEW_CONSENT -> ConsentState.ConsentStateResult.PresentVpc
                ConsentType.DENIED_CONSENT, ConsentType.LOGIN -> ConsentState.ConsentStateResult.OpenPrivacyPolicy
            }
        )
    }

    fun onSecondaryButtonClick() {
        // Other consent types ignore the click, which matches buttonVisibility only being true for
        // UPGRADE.
        if (consentType.value == ConsentType.UPGRADE) {
            mutableConsentEvent.value = ConsumableEvent(ConsentState.ConsentStateAction.LogInAndStartOver)
        }
    }

    // Picks the consent flow from the current user's account type unless consent was already denied.
    private suspend fun getConsentType(
        isConsentDenied: Boolean
    ): ConsentType {
        if (isConsentDenied) {
            return ConsentType.DENIED_CONSENT
        }
        // CREDENTIAL gives UPGRADE, UNKNOWN gives LINK and PASSWORD gives NEW_CONSENT. Any other
        // account type falls back to UPGRADE.
        return when (getUserFlow.getUserFlow().first().accountType) {
            AccountTypeCode.CREDENTIAL -> ConsentType.UPGRADE
            AccountTypeCode.UNKNOWN -> ConsentType.LINK
            AccountTypeCode.PASSWORD -> ConsentType.NEW_CONSENT
            else -> ConsentType.UPGRADE
        }
    }

    /**
     * Only these three states exist, and each one maps to exactly one of the three
     * viewState-derived LiveData being true or non-null.
     */
    sealed class ViewState {
        object LoadedState : ViewState()
        object ReadyState : ViewState()
        data class ErrorState(val errorType: Result.Failure) : ViewState() {
            /**
             * Replaces the data class's generated toString with a shorter label.
             */
            override fun toString(): String = "Error(errorType=$errorType)"
        }
    }

    /**
     * Results end the consent flow with an outcome, while LogInAndStartOver is an action sent only
     * from the secondary button.
     */
    sealed class ConsentState {
        object ConsentStateIdle : ConsentState()
        sealed class ConsentStateAction : ConsentState() {
            object LogInAndStartOver : ConsentStateAction()
        }

        sealed class ConsentStateResult : ConsentState() {
            object PresentVpc : ConsentStateResult()
            object OpenPrivacyPolicy : ConsentStateResult()
        }
    }
}
