package com.alnolin.common.legolife.ui.interfaces.reporting

import analytics.AnalyticsTracker
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.ConsumableEvent
import app.reporting.CompactReportReason
import app.reporting.ReportCountState
import app.reporting.ReportReason
import app.reporting.ReportRepository
import app.reporting.ReportStoreHolder
import app.reporting.reportPressed
import reportfilter.ReportFilter
import app.usecase.AppStateChecker
import app.usecase.GetUserUseCase

/**
 * Drives the reporting screen: tracks the chosen reason, gates the submit button, and stores one
 * report for reportedItemId.
 */
class ReportViewModel(
    private val reportRepository: ReportRepository,
    val tracking: AnalyticsTracker,
    val reportSource: ReportCountState,
    private val reportLimiter: ReportStoreHolder,
    val userSettings: GetUserUseCase,
    val reportPolicy: AppStateChecker,
) : ViewModel() {

    lateinit var reportedItemId: String // album or comment id

    @StringRes
    var guidingQuestionResId: Int = R.string.reportingScreen_guidingQuestion

    var itemType = ReportItemType.ALBUM

    val isSubmitting = MutableLiveData(false)
    val isReportEnabled = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val navigationEvents = MutableLiveData<ConsumableEvent<ReportResult>>()
    /**
     * -1 means no reason is chosen; reportContent returns early on it.
     */
    val selectedReasonIndex: MutableLiveData<Int> = MutableLiveData(-1)
    val isReasonSelected = MutableLiveData<Boolean>()
    val isSubmitEnabled = MediatorLiveData<Boolean>()

    /**
     * isSubmitEnabled is recomputed when either source changes. It is true only while a reason is
     * selected and no submission is running. isReasonSelected starts with no value, so it stays
     * false until something sets it.
     */
    init {
        listOf(isSubmitting, isReasonSelected).forEach { source ->
            isSubmitEnabled.addSource(source) {
                isSubmitEnabled.value = isReasonSelected.value == true && isSubmitting.value == false
            }
        }
        tracking.messageHandler.logNavigation("report")
    }

    fun reportContent() {

        // This runs before the selection check, so the per-user count changes even when the method
        // returns early.
        viewModelScope.launch {
            // update and clear report store
            userSettings.getUserFlow().first().uuid.let { uuid ->
                reportLimiter.store.counts.let { reports ->
                    reports[uuid].let { val userReports: Int? = it
                        // A missing count or one below 5 goes up by one, with missing becoming 1.
                        // Otherwise it goes back to 0, so 4 becomes 5 and 5 becomes 0.
                        if (userReports == null || userReports < 5) reports[uuid] = userReports?.inc() ?: 1 else reports[uuid] = 0
                    }
                }
            }
        }


        // Set before the selection check so the mediator turns submit off straight away.
        isSubmitting.value = true

        // get user choice
        val selectedReason = selectedReasonIndex.value ?: 0
        if (selectedReason == -1) return


        viewModelScope.launch {
            try {

                when (itemType) {
                    ReportItemType.ALBUM -> tracking.messageHandler.logNavigation("report:complete:album")
                    ReportItemType.COMMENT -> tracking.messageHandler.logNavigation("report:complete:comment")
                    else -> {}
                }
                // this next block applies the correct enum type for the selected reason
                val reportReason =
                    when {
                        // Albums use ReportReason and comments the CompactReportReason list. An
                        // out-of-range index or another item type gives null, and nothing is
                        // inserted.
                        itemType == ReportItemType.ALBUM
                                && ReportReason.values().size > selectedReason -> ReportReason.values()[selectedReason]

                        itemType == ReportItemType.COMMENT
                                && CompactReportReason.values().size > selectedReason -> CompactReportReason.values()[selectedReason]

                        else -> null
                    }

                reportReason?.let {
                    // The database insert runs on the IO dispatcher, off the main thread.
                    withContext(Dispatchers.IO) {
                        reportRepository.insertReportedItemInDatabase(
                            ReportFilter(
                                reportedItemId,
                                it,
                                itemType
                            )
                        )
                    }
                }


                // Runs after a successful insert or a null reason.
                navigationEvents.value = ConsumableEvent(ReportResult.Success)
            } catch (e: IOException) {
                // Only an IOException clears isSubmitting here.
                isSubmitting.value = false
            }
        }
    }

    /**
     * A report can go on once a reason is chosen and no submission is running.
     */
    fun validateReport(): Boolean = isSubmitEnabled.value == true

    /**
     * Runs reportPressed: a reminder at five reports, else the confirmation pages, then the send.
     */
    fun sendReport() {
        viewModelScope.launch { reportPressed() }
    }

    /**
     * The same steps for a caller that launches them itself (ClickDispatcher's action 18).
     */
    suspend fun submitReport() = reportPressed()

    /**
     * type is 1-based (the first reason is 1); the stored index is 0-based, like each
     * ReportItemView's reasonIndex and the reason enums that reportContent reads.
     */
    fun selectReportType(type: Int) {
        selectedReasonIndex.value = type - 1
        isReasonSelected.value = true
    }

    sealed class ReportResult {
        object Success : ReportResult()
    }

}
