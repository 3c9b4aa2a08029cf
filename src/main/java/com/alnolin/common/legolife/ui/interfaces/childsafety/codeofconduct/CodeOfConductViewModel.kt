/*
 * Holds the state of the code-of-conduct screen: a fixed list of five text pages followed by one
 * signing page, and two flags combined into LiveData for the next and done buttons. The adapter's
 * callbacks feed onSignatureChanged, which stores the signature in the signing page, and
 * onSignatureStateChanged, which sets hasSignature. Signing launches fetchBadge, which sends
 * ScreenState events in order: first loading shown, then loading hidden, then the outcome.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import signing.SignatureData
import app.achievement.AchievementHelper
import app.repository.RewardsRepository
import app.state.AppStateRepository
import app.ui.EventFlow
import app.usecase.GetUserUseCase
import app.usecase.SendGameEventUseCase
import com.alnolin.common.legolife.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import livedata.Result

class CodeOfConductViewModel(
    private val badgeRepository: SendGameEventUseCase,
    private val rewardsRepository: RewardsRepository,
    private val appStateRepository: AppStateRepository,
    val accountRepository: GetUserUseCase,
) : ViewModel() {
    /**
     * Only the last page is a SigningPage, and it starts without a signature.
     */
    val pages = MutableStateFlow(
        listOf(
            CodeOfConductPage.SimplePage(
                R.drawable.img_code_of_conduct_privacy,
                R.string.codeOfConduct_firstCode_title,
                R.string.codeOfConduct_firstCode_description,
            ),
            CodeOfConductPage.SimplePage(
                R.drawable.img_code_of_conduct_myself,
                R.string.codeOfConduct_secondCode_title,
                R.string.codeOfConduct_secondCode_description,
            ),
            CodeOfConductPage.SimplePage(
                R.drawable.img_code_of_conduct_kind,
                R.string.codeOfConduct_thirdCode_title,
                R.string.codeOfConduct_thirdCode_description,
            ),
            CodeOfConductPage.SimplePage(
                R.drawable.img_code_of_conduct_upstander,
                R.string.codeOfConduct_fourthCode_title,
                R.string.codeOfConduct_fourthCode_description,
            ),
            CodeOfConductPage.SimplePage(
                R.drawable.img_code_of_conduct_help,
                R.string.codeOfConduct_fifthCode_title,
                R.string.codeOfConduct_fifthCode_description,
            ),
            CodeOfConductPage.SigningPage(
                    R.drawable.img_safety_draw_your_mark,
                    R.string.codeOfConduct_detailSigning_title,
                    null,
            ),
        ),
    )

    val events = EventFlow<ScreenState>()

    val hasAgreed = MutableStateFlow(false)
    val hasSignature = MutableStateFlow(false)

    /**
     * Alpha is 0.5 only when the user has agreed but not signed. For example, hasAgreed true and
     * hasSignature false gives 0.5, and any other pair gives 1.0.
     */
    val nextButtonAlpha = combine(hasSignature, hasAgreed) { isSigned, isAgreed ->
        if (!isSigned && isAgreed == true) 0.5F else 1.0F
    }.asLiveData(viewModelScope.coroutineContext)
    /**
     * The button is enabled when signed or not yet agreed, so the one blocked case, agreed without
     * a signature, matches the dimmed alpha above.
     */
    val isDoneButtonEnabled = combine(hasSignature, hasAgreed) { isSigned, isAgreed ->
        isSigned == true || isAgreed == false
    }.asLiveData(viewModelScope.coroutineContext)

    val doneButtonTitleRes = MutableStateFlow(R.string.doneButtonTitle)
    val doneButtonTitle = doneButtonTitleRes.asLiveData(viewModelScope.coroutineContext)

    val arrowIconRes = MutableStateFlow(R.drawable.ic_arrow_blue_states)
    val arrowIcon = arrowIconRes.asLiveData(viewModelScope.coroutineContext)

    suspend fun fetchBadge() {
        events.send(ScreenState.Loading(true))

        // A null result matches the last branch and sends no further event.
        when (val result = badgeRepository.sendGameEvent("CodeOfConductBadge")) {
            is Result.Failure -> {
                events.send(ScreenState.Loading(false))
                // GeneralFailure dismisses the screen and ConnectionFailure reports a failure,
                // each sent after loading is hidden.
                when (result) {
                    is Result.Failure.GeneralFailure -> events.send(ScreenState.Dismissed)
                    is Result.Failure.ConnectionFailure -> events.send(ScreenState.Failed)
                }
            }

            is Result.Success -> {
                // On success the code-of-conduct flag is saved as false and the achievement check
                // runs, both before loading is hidden and Completed is sent.
                appStateRepository.saveCodeOfConduct(false)

                AchievementHelper.triggerAchievementOrAction(rewardsRepository, null)
                events.send(ScreenState.Loading(false))
                events.send(ScreenState.Completed)
            }
            null -> Unit
        }
    }

    /**
     * Keeps the drawn signature in the signing page, so a rebound page draws it again.
     */
    fun onSignatureChanged(signatureData: SignatureData?) {
        // Every SigningPage gets the new data, null included, and other pages keep their
        // instances. StateFlow emits only when the new list differs by equality from the old one,
        // so setting null again on a null signature emits nothing.
        pages.value = pages.value.map { page ->
            if (page is CodeOfConductPage.SigningPage) page.copy(signatureData = signatureData) else page
        }
    }

    fun onSignatureStateChanged(isEmpty: Boolean) {
        // isEmpty arrives with each draw-state update, so hasSignature follows the drawing as it
        // changes, not only when a stroke is finished.
        hasSignature.value = !isEmpty
    }

    fun sign(signatureData: SignatureData?) {
        // fetchBadge runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
        viewModelScope.launch { fetchBadge() }
    }

    /**
     * Events sent through events to the screen; Loading carries whether loading is shown.
     */
    sealed class ScreenState {
        object Completed : ScreenState()
        object Failed : ScreenState()
        object Dismissed : ScreenState()
        data class Loading(val show: Boolean) : ScreenState()
    }
}
