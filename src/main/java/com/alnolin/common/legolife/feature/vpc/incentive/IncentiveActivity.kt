/*
 * Hosts the incentive screen: it binds the layout to IncentiveViewModel and turns the model's
 * consent events into actions, such as finishing, showing the VPC loading dialog, opening the
 * privacy policy in a browser or asking the user to log in again. Callers build the launch intent
 * with createIntent, and the view-model factory reads the same extra keys back, so the two must
 * stay in step. The account verification state sets the result: Verified returns RESULT_OK with
 * IS_ASYNC_VPC_COMPLETED. onStop closes the loading dialog and finishes, except while an async VPC
 * is under way.
 */
package com.alnolin.common.legolife.feature.vpc.incentive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.browser.BrowserLauncher
import com.alnolin.common.legolife.R
import app.databinding.IncentiveBindingBase as ActivityIncentiveBinding
import app.customtabs.LinkException
import app.dialog.DialogFactory
import app.dialog.LoadingDialogFragment
import incentive.EngagementType
import incentive.LoginPromptAction
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import util.AppUtils
import app.verification.AccountVerificationManager.State

class IncentiveActivity : IncentiveActivityBase() {
	@Inject
	lateinit var viewModelFactoryProvider: Provider<IncentiveModule>

	@Inject
	lateinit var legoBrowser: BrowserLauncher

	// Sub components
	private val vpcFragment by lazy { LoadingDialogFragment() }
	/**
	 * The factory lambda first runs when onCreate binds the view model, so the extras are read
	 * then. The engagement type is the first enum entry whose value equals the string extra, and a
	 * missing or unmatched extra yields null.
	 */
	private val viewModel: IncentiveViewModel by viewModels {
		val factory = viewModelFactoryProvider.get()
		IncentiveModule.IncentiveViewModelFactory(
			factory.imageLoader,
			intent.getBooleanExtra("EXTRA_CONSENT_DENIED", false),
			EngagementType.values().firstOrNull { engagement ->
				engagement.value == intent.getStringExtra("EXTRA_VPC_TRIGGERING_FEATURE")
			},
			factory.appConfiguration,
			factory.getUserFlow,
			factory.getVpcIncentiveData
		)
	}
	/**
	 * Set only when a PresentVpc event arrives; onStop reads it to decide whether to finish.
	 */
	private var isVpcPresented: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val viewBinding = DataBindingUtil.inflate<ActivityIncentiveBinding>(layoutInflater, R.layout.activity_incentive, null, false)
		viewBinding.apply {
			this.incentive = viewModel
			this.lifecycleOwner = this@IncentiveActivity
		}
		setContentView(viewBinding.root)
		viewBinding.errorView.setOnRetryClickListener {
			viewModel.loadData()
		}


		// Null events and already handled contents are skipped, so each state is acted on at most
		// once.
		viewModel.consentStateEvents.observe(this, FunctionObserver { event ->
			event?.getContentIfNotHandled()?.let { state ->
				when (state) {
					IncentiveViewModel.ConsentState.ConsentStateIdle -> {
						finish()
					}
					IncentiveViewModel.ConsentState.ConsentStateResult.PresentVpc -> {
						isVpcPresented = true
						presentVPC(verification = true)
						vpcFragment.show(supportFragmentManager, LoadingDialogFragment::class.java.simpleName)
					}
					IncentiveViewModel.ConsentState.ConsentStateResult.OpenPrivacyPolicy -> {
						try {
							// The activity finishes only if the browser opens; a LinkException or
							// a NullPointerException instead shows an error dialog and keeps the
							// screen open.
							legoBrowser.open(this@IncentiveActivity, Uri.parse(viewModel.appConfig.getValue("privacypolicy")), 10)
							legoTracking.messageHandler.trackBrowserOpen(Uri.parse(viewModel.appConfig.getValue("privacypolicy")))
							finish()
						} catch (e: LinkException) {
							e.message
							AppUtils.ensureFragmentAdded(DialogFactory.createErrorDialog(resources), supportFragmentManager)
						} catch (e: NullPointerException) {
							e.message
							AppUtils.ensureFragmentAdded(DialogFactory.createErrorDialog(resources), supportFragmentManager)
						}
					}
					IncentiveViewModel.ConsentState.ConsentStateAction.LogInAndStartOver -> {
						AppUtils.ensureFragmentAdded(
							DialogFactory.createLogInAndStartOverDialog(resources).apply {
								onBottomAction = LoginPromptAction(this@IncentiveActivity)
							},
							supportFragmentManager
						)
						legoTracking.messageHandler.logNavigation("legoid:warning")
					}
				}
			}
		})

		// Cancelled finishes without setting a result, so the caller gets Android's default
		// RESULT_CANCELED, and Pending or null changes nothing.
		accountVerificationManager.state.observe(this, FunctionObserver {
			when (it) {
				State.Verified -> {
					setResult(Activity.RESULT_OK, Intent().apply {
						putExtra("IS_ASYNC_VPC_COMPLETED", true)
					})
					finish()
				}
				State.Cancelled -> finish()
				State.Pending, null -> {
				}
			}
		})

	}


	override fun onStop() {
		super.onStop()

		// Close the VPC dialog when leaving; stay open only while an async VPC is in progress
		if (vpcFragment.isLoadingShowing()) {
			vpcFragment.hideLoading(isError = true, isAbort = false)
			// For example, with the dialog showing, isVpcPresented true and isAsyncVPC true, the
			// activity stays; if either flag is false, it finishes.
			if (!isVpcPresented || !isAsyncVPC) {
				finish()
			}
		}
	}


	companion object IntentFactory {
		/**
		 * A null engagementType leaves out the trigger extra, which the view model then receives
		 * as null.
		 */
		fun createIntent(
			context: Context,
			consentDenied: Boolean = false,
			engagementType: EngagementType? = null
		): Intent =
			Intent(context, IncentiveActivity::class.java).apply {
				putExtra("EXTRA_CONSENT_DENIED", consentDenied)
				engagementType?.apply {
					putExtra("EXTRA_VPC_TRIGGERING_FEATURE", value)
				}
			}

	}

}

/**
 * The loading dialog counts as showing while its dialog is on screen; hiding dismisses it.
 */
private fun LoadingDialogFragment.isLoadingShowing(): Boolean = dialog?.isShowing == true

/**
 * Dismissing with state loss allowed keeps this safe to call from onStop, after the instance state
 * may already be saved.
 */
private fun LoadingDialogFragment.hideLoading(isError: Boolean, isAbort: Boolean) {
	dismissAllowingStateLoss()
}
