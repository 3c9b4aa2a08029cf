package com.alnolin.common.legolife.feature.vpc.incentive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.browser.BrowserLauncher
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.databinding.ActivityIncentiveBinding
import app.customtabs.LinkException
import app.dialog.DialogFactory
import app.dialog.LoadingDialogFragment
import incentive.EngagementType
import incentive.LoginPromptAction
import javax.inject.Inject
import javax.inject.Provider
import livedata.FunctionObserver
import app.util.AppUtils
import verification.AccountVerification

class IncentiveActivity : IncentiveActivityBase() {
	@Inject
	lateinit var viewModelFactoryProvider: Provider<IncentiveViewModelFactory>

	@Inject
	lateinit var legoBrowser: BrowserLauncher

	// Sub components
	private val vpcFragment by lazy { LoadingDialogFragment() }
	/**
	 * Built lazily on first access, from the launch intent's extras. The engagement type is null
	 * when the extra is missing or matches no EngagementType value.
	 */
	private val viewModel: IncentiveViewModel by viewModels {
		val factory = viewModelFactoryProvider.get()
		IncentiveViewModelFactory.Factory(
			factory.incentiveRepository,
			intent.getBooleanExtra("EXTRA_CONSENT_DENIED", false),
			EngagementType.values().firstOrNull { engagement ->
				engagement.value == intent.getStringExtra("EXTRA_VPC_TRIGGERING_FEATURE")
			},
			factory.appConfig,
			factory.accountVerificationManager,
			factory.legoTracking
		)
	}
	private var isVpcPresented: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val viewBinding = ActivityIncentiveBinding.inflate(layoutInflater)
		viewBinding.apply {
			this.incentive = viewModel
			this.lifecycleOwner = this@IncentiveActivity
		}
		setContentView(viewBinding.root)
		viewBinding.errorView.setOnRetryClickListener {
			viewModel.loadData()
		}


		// getContentIfNotHandled yields each event once, so a re-delivered event after
		// re-observing does not repeat the navigation.
		viewModel.consentStateEvents.observe(this, FunctionObserver { event ->
			event?.getContentIfNotHandled()?.let { state ->
				when (state) {
					IncentiveViewModel.ConsentState.ConsentStateIdle -> {
						finish()
					}
					IncentiveViewModel.ConsentState.ConsentStateResult.PresentVpc -> {
						// Set before presenting so that onStop can tell a presented VPC from other
						// cases where the loading dialog is showing.
						isVpcPresented = true
						presentVPC(isAsyncVPC = true)
						vpcFragment.show(supportFragmentManager, LoadingDialogFragment::class.java.simpleName)
					}
					IncentiveViewModel.ConsentState.ConsentStateResult.OpenPrivacyPolicy -> {
						// Finish only after the browser opened; on a link or null failure, stay
						// and show an error dialog instead.
						try {
							legoBrowser.open(this@IncentiveActivity, Uri.parse(viewModel.appConfig.getConfigValue("privacypolicy")), 10)
							getLegoTracking().tracker().trackBrowserOpen(Uri.parse(viewModel.appConfig.getConfigValue("privacypolicy")))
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
								onCloseAction = LoginPromptAction(this@IncentiveActivity)
							},
							supportFragmentManager
						)
						getLegoTracking().tracker().logNavigation("legoid:warning")
					}
				}
			}
		})

		accountVerificationManager.verificationState.observe(this, FunctionObserver {
			when (it) {
				AccountVerification.VerificationState.Verified -> {
					// The caller receives RESULT_OK with the async-VPC flag only on verification;
					// Cancelled finishes with the default result.
					setResult(Activity.RESULT_OK, Intent().apply {
						putExtra("IS_ASYNC_VPC_COMPLETED", true)
					})
					finish()
				}
				AccountVerification.VerificationState.Cancelled -> finish()
				AccountVerification.VerificationState.Pending -> {
				}
			}
		})

	}


	override fun onStop() {
		super.onStop()

		// Close the VPC dialog when leaving; stay open only while an async VPC is in progress
		if (vpcFragment.isLoadingShowing()) {
			vpcFragment.hideLoading(isError = true, isAbort = false)
			// Finish unless an async VPC was presented; only then does the activity stay alive
			// after the loading dialog is hidden.
			if (!isVpcPresented || !isAsyncVPC()) {
				finish()
			}
		}
	}


	companion object IntentFactory {
		fun createIntent(
			context: Context,
			consentDenied: Boolean = false,
			engagementType: EngagementType? = null
		): Intent =
			Intent(context, IncentiveActivity::class.java).apply {
				// These extra keys must match the ones read when the view model is built.
				putExtra("EXTRA_CONSENT_DENIED", consentDenied)
				engagementType?.apply {
					putExtra("EXTRA_VPC_TRIGGERING_FEATURE", value)
				}
			}

	}

}
