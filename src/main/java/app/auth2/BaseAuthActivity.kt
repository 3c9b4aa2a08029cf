/*
 * Base activity for sign-in through the LEGO ID library. onCreate starts building a presenter and
 * keeps it in LiveData, and every login, registration, VPC and edit-account launch reads it from
 * there, so these calls do nothing until it arrives. Each flow has its own activity-result
 * launcher, which turns the result into tracking events, dialogs, a logout or a change to the
 * shared account-verification state. Passing verification = true sets that state to Pending. A
 * successful login then either completes it or chains into the VPC flow, and a VPC success marks
 * it Verified. Between onStart and onStop a local broadcast receiver handles unauthorized-HTTP and
 * logout actions, and logout events from the view model are re-sent as that same logout broadcast.
 */
package app.auth2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsTracker
import app.auth.CustomFlowType
import app.auth.LegoIdException
import app.auth.LegoIdManager
import app.auth.LegoIdPresenter
import app.auth.NoNetworkException
import app.auth.PresenterInitFailureHandler
import app.auth.PresenterInitializer
import app.auth.SignupExperience
import app.dialog.DialogAction
import app.dialog.DialogFactory
import app.dialog.DialogOptions
import app.dialog.LifeDialogFragment
import app.dialog.LifeDialogFragment.DialogImage
import app.sdk.config.ConfigSource
import app.auth2.BaseAuthActivityViewModel as BaseAuthViewModel
import app.ui.launchThrottled
import app.ui.startActivityThrottled
import util.AppUtils.Companion.ensureFragmentAdded
import app.verification.AccountVerificationManager
import app.verification.AccountVerificationManager.State
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import com.alnolin.common.legolife.ui.util.behavior.DebounceJob
import com.alnolin.sdk.legoid.AuthenticationActivity
import incentive.EngagementType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import livedata.FunctionObserver
import livedata.ViewModelFactory
import user.LegoLifeUser
import user.UserRepository

/**
 * Verified as the VPC campaign's scan result counts it: account types 4 and 5 need no VPC flow.
 */
private fun LegoLifeUser?.isVerified() = this != null && (accountType == 4 || accountType == 5)

/**
 * Subclasses can react to failures by overriding returnedWithoutSuccess and handlePresenterError.
 * The injected fields must be set before onCreate, because onCreate reaches the view model, and
 * through it the factory, right away.
 */
abstract class BaseAuthActivity : StartIconHelper() {

    // The viewModels delegate reads this factory lazily, on the first access to viewModel, which
    // happens in onCreate when logoutEvents is observed.
    @Inject
    lateinit var baseViewModelFactory: ViewModelFactory<BaseAuthViewModel>

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var appConfiguration: ConfigSource

    // Holds the shared verification state: Pending while a flow runs, then Verified or Cancelled,
    // then null again.
    @Inject
    lateinit var accountVerificationManager: AccountVerificationManager

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    // Tied to the activity lifecycle. Only handleNullUser uses it, with DEBOUNCE_DELAY.
    private val debounceJob = DebounceJob(lifecycle)
    // Null until the init callback in initLegoIdPresenter fires. Every present* method and
    // isLoggedIn read it through legoIdPresenterData.
    private val _legoIdPresenterData = MutableLiveData<LegoIdPresenter?>()

    val legoIdPresenterData: LiveData<LegoIdPresenter?> get() = _legoIdPresenterData

    private val viewModel: BaseAuthViewModel by viewModels { baseViewModelFactory }

    // Set by each presentVPC call from the "asyncvpc" config value and read when that VPC flow
    // returns OK, to decide whether to show the async dialog.
    var isAsyncVPC: Boolean = false

    // Registered only between onStart and onStop, so any broadcast sent while the activity is
    // stopped never reaches it.
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "intent_action_http_unauthorized" -> {
                    showUnauthenticatedDialog()
                }
                "intent_action_logout" -> {
                    // The logout broadcast has an effect only while a session exists, so a
                    // repeated broadcast after logging out does not restart the start screen
                    // again.
                    if (isLoggedIn()) {
                        presentLogout()
                    }
                }
            }
        }
    }

    // On OK the login continues the verification chain through handleAccountState. Cancel marks
    // verification as Cancelled. Result code 3 shows the no-connection dialog only when the
    // wrapped exception is a NoNetworkException.
    private val startLoginForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val cancelled = activityResult.resultCode != RESULT_OK
        when {
            activityResult.resultCode == RESULT_OK -> {
                legoTracking.messageHandler.trackEvent("legoid:success")
                handleAccountState()
            }
            activityResult.resultCode == Activity.RESULT_CANCELED -> {
                LegoIdException(activityResult.data).description
                legoTracking.messageHandler.trackEvent("legoid:fail")
                cancelAccountVerification()
            }
            activityResult.resultCode == 3 -> {
                val ex = LegoIdException(activityResult.data)
                ex.description
                if (ex.exception is NoNetworkException) {
                    showNoConnectionDialog()
                }
                legoTracking.messageHandler.trackEvent("legoid:fail")
            }
        }

        // Runs for every non-OK code, including any code that no branch above matches.
        if (cancelled) returnedWithoutSuccess()
    }

    // Unlike login and VPC, no result here touches the verification state. A Pending set by
    // presentRegistration(true) stays Pending after this callback.
    private val startRegisterForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val cancelled = activityResult.resultCode != RESULT_OK
        when {
            activityResult.resultCode == RESULT_OK -> {
                legoTracking.messageHandler.trackEvent("legoid:success")
            }
            activityResult.resultCode == Activity.RESULT_CANCELED -> {
                LegoIdException(activityResult.data).description
                legoTracking.messageHandler.trackEvent("legoid:fail")
            }
            activityResult.resultCode == 3 -> {
                val ex = LegoIdException(activityResult.data)
                ex.description
                if (ex.exception is NoNetworkException) {
                    showNoConnectionDialog()
                }
                legoTracking.messageHandler.trackEvent("legoid:fail")
            }
        }

        if (cancelled) returnedWithoutSuccess()
    }

    // Results of the edit-account flow. Apart from OK, cancel and code 3, it handles code 2452,
    // which ends the session.
    private val startEditForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val cancelled = activityResult.resultCode != RESULT_OK
        when {
            activityResult.resultCode == RESULT_OK -> {
                legoTracking.messageHandler.trackEvent("legoid:success")
            }
            activityResult.resultCode == 3 -> {
                val ex = LegoIdException(activityResult.data)
                ex.description
                if (ex.exception is NoNetworkException) {
                    showNoConnectionDialog()
                }
                legoTracking.messageHandler.trackEvent("legoid:fail")
            }
            // Ends the session if a presenter exists, then restarts at the start screen. Because
            // this calls logout directly rather than presentLogout, no "legoid:logout" event is
            // tracked. The code is not OK, so returnedWithoutSuccess runs as well.
            activityResult.resultCode == 2452 -> {
                legoIdPresenterData.value?.let { presenter ->
                    presenter.appAuthManager.endSession()
                }
                logout()
            }
            activityResult.resultCode == Activity.RESULT_CANCELED -> {
                LegoIdException(activityResult.data).description
                legoTracking.messageHandler.trackEvent("legoid:fail")
            }
        }

        if (cancelled) returnedWithoutSuccess()
    }

    // Results of the VPC flow, which is either started directly or chained from handleAccountState
    // after a login.
    private val startVpcForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val cancelled = activityResult.resultCode != RESULT_OK
        when {
            activityResult.resultCode == RESULT_OK -> {
                legoTracking.messageHandler.trackEvent("legoid:success")
                // isAsyncVPC still holds the choice made by the presentVPC call that started this
                // flow.
                if (isAsyncVPC) {
                    showAsyncVpcDialog()
                }
                // Completes verification only if a flow is Pending. A VPC success outside a
                // verification flow leaves the state as it is.
                notifyAccountStateChange()
            }
            activityResult.resultCode == Activity.RESULT_CANCELED -> {
                LegoIdException(activityResult.data).description
                legoTracking.messageHandler.trackEvent("legoid:fail")
                cancelAccountVerification()
            }
            activityResult.resultCode == 3 -> {
                val ex = LegoIdException(activityResult.data)
                ex.description
                if (ex.exception is NoNetworkException) {
                    showNoConnectionDialog()
                }
                legoTracking.messageHandler.trackEvent("legoid:fail")
            }
        }

        if (cancelled) returnedWithoutSuccess()
    }

    // Shows the async VPC dialog only on RESULT_OK when the returned intent carries
    // IS_ASYNC_VPC_COMPLETED = true. This launcher never calls returnedWithoutSuccess.
    private val startIncentiveActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            activityResult.data?.let { intent ->
                if (intent.getBooleanExtra("IS_ASYNC_VPC_COMPLETED", false)) {
                    showAsyncVpcDialog()
                }
            }
        }
    }

    /**
     * Acts only while a verification flow is Pending. A verified user completes it; an unverified
     * one is sent on to the VPC flow. The user is read in the activity's lifecycle scope on the
     * main thread.
     */
    private fun handleAccountState() {
        if (accountVerificationManager.state.value == State.Pending) {
            lifecycleScope.launch {
                var linked = false
                // first() takes the user current at this moment and does not wait for later
                // emissions.
                userRepository.userFlow.first().let { user ->
                    if (user.isVerified()) {
                        linked = true
                    } else {
                        // Called without verification, so the Pending state from the login stays
                        // in place and the VPC result callback finishes it.
                        presentVPC()
                    }
                }
                if (linked) {
                    withContext(Dispatchers.Main) {
                        notifyAccountStateChange()
                    }
                }
            }
        }
    }

    // Receives failures from LegoIdManager initialization. In that case the presenter stays null,
    // and the present* methods keep doing nothing.
    open fun handlePresenterError(exception: LegoIdException) {
        exception.toString()
    }

    // Used when an unauthorized broadcast arrives while there is no current user. It resets the
    // app through presentLogout, passed through DebounceJob with a 5000 ms delay.
    private fun handleNullUser() {
        debounceJob.doDebounced(DEBOUNCE_DELAY) {
            lifecycleScope.launch {
                resetAppButtonClick()
            }
        }
    }

    // Hook called after every non-OK result of the login, registration, edit-account and VPC
    // launchers. Empty by default.
    open fun returnedWithoutSuccess() {
    }

    /**
     * Initializes the LEGO ID library and stores the resulting presenter.
     */
    @MainThread
    fun initLegoIdPresenter() {
        // The success callback uses setValue, which LiveData allows only on the main thread, so
        // this method is marked @MainThread.
        LegoIdManager.initAppAuthManager(
            PresenterInitializer { presenter -> _legoIdPresenterData.setValue(presenter) },
            PresenterInitFailureHandler { ex -> handlePresenterError(ex) }
        )
    }

    // True once the init callback has stored a presenter. Until then every present* call does
    // nothing.
    fun isPresenterReady(): Boolean {
        return legoIdPresenterData.value != null
    }

    private fun cancelAccountVerification() {
        // Publishes Cancelled and then clears the state to null, so notifyAccountStateChange can
        // no longer match Pending and the next flow starts from a clear state.
        accountVerificationManager.state.value = State.Cancelled
        accountVerificationManager.state.value = null
    }

    private fun notifyAccountStateChange() {
        // Moves only Pending to Verified, then clears the state to null. Any other state is left
        // unchanged.
        if (accountVerificationManager.state.value == State.Pending) {
            accountVerificationManager.state.value = State.Verified
            accountVerificationManager.state.value = null
        }
    }

    fun isLoggedIn(): Boolean {
        // Reports false while the presenter, or its appAuthManager, is missing.
        return legoIdPresenterData.value?.appAuthManager?.isLoggedIn() ?: false
    }

    // Runs function only when the presenter's authService has a browser. With no browser it shows
    // a dialog instead. With no presenter or no authService it does nothing and shows nothing.
    fun handleAvailableBrowser(function: () -> Unit) {
        legoIdPresenterData.value?.authService?.let {
            if (it.browser == null) {
                showNoBrowserDialog()
            } else {
                function()
            }
        }
    }

    // With verification = true, the state becomes Pending before the launch, so the login result
    // can complete it or chain into VPC.
    fun presentLogin(verification: Boolean = false) {
        handleAvailableBrowser {
            if (verification) {
                accountVerificationManager.state.value = State.Pending
            }
            legoIdPresenterData.value?.let { presenter ->
                with(startLoginForResult) {
                    launch(
                        AuthenticationActivity.createFlowIntent(this@BaseAuthActivity, SignupExperience.Unspecified),
                    )
                }
            }
            legoTracking.messageHandler.trackEvent("legoid:login:start")
        }
    }

    fun presentVPC(verification: Boolean = false) {
        handleAvailableBrowser {
            if (verification) {
                accountVerificationManager.state.value = State.Pending
            }

            // Kotlin's toBoolean gives true only for "true", in any letter case. Any other value
            // selects the standard VPC flow.
            when (appConfiguration.getValue("asyncvpc").toBoolean()) {
                true -> {
                    legoIdPresenterData.value?.let { presenter ->
                        with(startVpcForResult) {
                            launch(
                                AuthenticationActivity.createOneTimeTokenIntent(
                                    this@BaseAuthActivity, CustomFlowType.ASYNC_VPC, presenter.configuration
                                )
                            )
                        }
                    }
                    legoTracking.messageHandler.trackEvent("legoid:asynclinked:start")
                    // Set right after the launch call returns and before any result can arrive, so
                    // the VPC result callback reads the value for this launch.
                    isAsyncVPC = true
                }
                false -> {
                    legoIdPresenterData.value?.let { presenter ->
                        with(startVpcForResult) {
                            launch(
                                AuthenticationActivity.createOneTimeTokenIntent(
                                    this@BaseAuthActivity, CustomFlowType.VPC, presenter.configuration
                                )
                            )
                        }
                    }
                    legoTracking.messageHandler.trackEvent("legoid:linked:start")
                    isAsyncVPC = false
                }
            }
        }
    }

    // Starts registration with the Child signup experience. Its result never changes the
    // verification state.
    fun presentRegistration(verification: Boolean = false) {
        handleAvailableBrowser {
            if (verification) {
                accountVerificationManager.state.value = State.Pending
            }
            legoIdPresenterData.value?.let { presenter ->
                with(startRegisterForResult) {
                    launch(
                        AuthenticationActivity.createFlowIntent(this@BaseAuthActivity, SignupExperience.Child())
                    )
                }
            }
            legoTracking.messageHandler.trackEvent("legoid:register:anonymous:start")
        }
    }

    // The session is ended only when a presenter exists, but the restart at the start screen and
    // the tracking happen either way.
    fun presentLogout() {
        legoIdPresenterData.value?.let { presenter ->
            presenter.appAuthManager.endSession()
        }
        logout()
        legoTracking.messageHandler.trackEvent("legoid:logout")
    }

    fun presentEditAccount() {
        handleAvailableBrowser {
            legoIdPresenterData.value?.let { presenter ->
                with(startEditForResult) {
                    launch(
                        AuthenticationActivity.createOneTimeTokenIntent(
                            this@BaseAuthActivity, CustomFlowType.EDIT_ACCOUNT, presenter.configuration),
                    )
                }
            }
            legoTracking.messageHandler.trackEvent("legoid:editaccount:start")
        }
    }

    // NEW_TASK together with CLEAR_TASK removes the current task, so the start screen becomes its
    // only activity and Back cannot return here.
    private fun logout() {
        startActivityThrottled(Intent(this, StartScreenActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    // Opens the incentive screen in its consent-denied mode. This launch returns no result.
    fun handlePermissionDenied() {
        startActivityThrottled(IncentiveActivity.IntentFactory.createIntent(this, consentDenied = true))
        legoTracking.messageHandler.trackEvent("incentive:revokedpermission")
    }

    // Unlike handlePermissionDenied, this launch returns a result to
    // startIncentiveActivityForResult, which may show the async VPC dialog.
    fun handlePermissionUndecided(engagementType: EngagementType? = null) {
        startIncentiveActivityForResult.launchThrottled(IncentiveActivity.IntentFactory.createIntent(
            this, engagementType = engagementType
        ), null)
    }

    // Also used as the bottom action of the unauthorized dialog for authorized, restricted users.
    fun logInButtonClick() {
        presentLogin()
    }

    // Also used as the bottom action of the unauthorized dialog in its other case, and by
    // handleNullUser.
    fun resetAppButtonClick() {
        presentLogout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenter setup starts before anything can call the present* methods, though the
        // presenter itself may arrive later.
        initLegoIdPresenter()
        // getContentIfNotHandled lets each event pass only once. The resulting logout broadcast
        // reaches this activity's receiver only while it is started.
        viewModel.logoutEvents.observe(this, FunctionObserver { event ->
            event?.getContentIfNotHandled()?.let { _ ->
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("intent_action_logout"))
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to check the session on every resume. Any logout it finds comes back
        // through logoutEvents.
        viewModel.checkSession()
    }

    override fun onStart() {
        super.onStart()
        // Listens for both actions that broadcastReceiver handles. This must stay paired with the
        // unregister in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter().apply {
                addAction("intent_action_http_unauthorized")
                addAction("intent_action_logout")
            }
        )
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no broadcast is handled once stopping has begun.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onStop()
    }

    private fun showAsyncVpcDialog() {
        val dialog = DialogFactory.createAsyncVpcDialog(resources)
        // ensureFragmentAdded adds the dialog to supportFragmentManager.
        ensureFragmentAdded(dialog, supportFragmentManager)
    }

    private fun showNoBrowserDialog() {
        val title = resources.getString(R.string.no_browser_available_dialog_description_top)
        val content = resources.getString(R.string.no_browser_available_dialog_description_bottom)
        val iconImage = DialogImage.Local(R.drawable.img_something_went_wrong)
        val btnText = resources.getString(R.string.errorDialog_noConnectionErrorButton)
        val topAction = DialogAction(
            label = btnText,
            colorPrimary = R.color.button_default_text,
            colorPrimaryPressed = R.color.button_default_text_pressed,
            colorSecondary = R.color.button_default_text,
            colorSecondaryPressed = R.color.button_default_text_pressed
        )

        // One action button and no second action. Tracked as the no-browser incentive event.
        val dialog = LifeDialogFragment.newInstance(title, content, iconImage, topAction, null, null)
        ensureFragmentAdded(dialog, supportFragmentManager)
        legoTracking.messageHandler.trackEvent("legoid:incentive:nobrowser")
    }

    private fun showNoConnectionDialog() {
        val dialog = DialogFactory.createNoConnectionDialog(resources)
        ensureFragmentAdded(dialog, supportFragmentManager)
    }

    private fun showUnauthenticatedDialog() {
        // This first tag check skips the coroutine when the dialog is already shown.
        if (supportFragmentManager.findFragmentByTag(UNAUTHORIZED_TAG) == null) {
            lifecycleScope.launch {
                userRepository.currentUser.first()?.let { user ->
                    withContext(Dispatchers.Main) {
                        // Checked again after the suspension, because another broadcast may have
                        // shown the dialog in the meantime. Skipped once state is saved, since
                        // FragmentManager rejects commits after onSaveInstanceState.
                        if (supportFragmentManager.isStateSaved.not() &&
                            supportFragmentManager.findFragmentByTag(UNAUTHORIZED_TAG) == null
                        ) {
                            when {
                                // Authorized but restricted users get a log-in bottom action.
                                // Every other user, including one with no legoIdUser, gets
                                // reset-app.
                                user.legoIdUser?.isAuthorized == true && user.isRestricted -> {
                                    val title = resources.getString(R.string.unauthorized_dialog_title_full_acc)
                                    val desc = resources.getString(R.string.unauthorized_dialog_desc_full_acc)
                                    val image = DialogImage.Local(R.drawable.img_something_went_wrong)
                                    val tryAgainText = resources.getString(R.string.all_try_again)
                                    val tryAgainBtn = DialogAction(
                                        label = tryAgainText,
                                        colorPrimary = R.color.core_grey_10,
                                        colorPrimaryPressed = R.color.core_grey_20,
                                        colorSecondary = R.color.core_grey_10,
                                        colorSecondaryPressed = R.color.core_grey_20
                                    )
                                    val logInText = resources.getString(R.string.unauthorized_dialog_log_in)
                                    val logInBtn = DialogAction(
                                        label = logInText,
                                        colorPrimary = R.color.button_default_text,
                                        colorPrimaryPressed = R.color.button_default_text_pressed,
                                        colorSecondary = R.color.button_default_text,
                                        colorSecondaryPressed = R.color.button_default_text_pressed
                                    )
                                    LifeDialogFragment().run {
                                        val dialog = LifeDialogFragment.newInstance(title, desc, image, tryAgainBtn, logInBtn, DialogOptions(false))
                                        dialog.onBottomAction = { logInButtonClick() }
                                        dialog.show(this@BaseAuthActivity.supportFragmentManager, UNAUTHORIZED_TAG)
                                    }
                                }
                                else -> {
                                    val title = resources.getString(R.string.unauthorized_dialog_title_play_acc)
                                    val desc = resources.getString(R.string.unauthorized_dialog_desc_play_acc_new)
                                    val image = DialogImage.Local(R.drawable.img_something_went_wrong)
                                    val tryAgainText = resources.getString(R.string.all_try_again)
                                    val tryAgainBtn = DialogAction(
                                        label = tryAgainText,
                                        colorPrimary = R.color.core_grey_10,
                                        colorPrimaryPressed = R.color.core_grey_20,
                                        colorSecondary = R.color.core_grey_10,
                                        colorSecondaryPressed = R.color.core_grey_20
                                    )
                                    val resetAppText = resources.getString(R.string.unauthorized_dialog_reset_app)
                                    val resetAppBtn = DialogAction(
                                        label = resetAppText,
                                        colorPrimary = R.color.button_default_text,
                                        colorPrimaryPressed = R.color.button_default_text_pressed,
                                        colorSecondary = R.color.button_default_text,
                                        colorSecondaryPressed = R.color.button_default_text_pressed
                                    )

                                    LifeDialogFragment().run {
                                        val dialog = LifeDialogFragment.newInstance(title, desc, image, tryAgainBtn, resetAppBtn, DialogOptions(false))
                                        dialog.onBottomAction = { resetAppButtonClick() }
                                        dialog.show(this@BaseAuthActivity.supportFragmentManager, UNAUTHORIZED_TAG)
                                    }
                                }
                            }

                            // Runs the show transaction right away, so the next findFragmentByTag
                            // already finds the dialog and a quick repeat broadcast does not add a
                            // second one.
                            supportFragmentManager.executePendingTransactions()
                            legoTracking.messageHandler.trackEvent("legoid:error")
                        }
                    }
                } ?: handleNullUser()
            }
        }
    }

    companion object {
        /**
         * In milliseconds. Passed to DebounceJob by handleNullUser.
         */
        private const val DEBOUNCE_DELAY = 5000L
        /**
         * Tag shared by both kinds of unauthorized dialog. The duplicate checks in
         * showUnauthenticatedDialog depend on it.
         */
        const val UNAUTHORIZED_TAG = "unauthorized_fragment_tag"
        const val ASYNC_VPC_KEY = "asyncvpc"
    }
}
