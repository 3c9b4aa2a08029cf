/*
 * Runs the code-scanning screen. The preview container gets either a scanner fragment or a camera
 * permission fragment, and is switched to the scanner when the shared permission view model
 * reports a grant. Results from the scan fragment's view model drive the flow: a success opens the
 * set detail screen and finishes, a failure shows a throttled error with haptics and tracking, and
 * a magazine campaign returns a fixed URL to the caller. `resultDelivered` and
 * `shouldUseAnimation` together decide in `onPause` whether the slide-out exit animation plays.
 * Test codes and the test scanner feed the same success path.
 */
package com.alnolin.common.legolife.feature.scan

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailActivity
import com.alnolin.common.legolife.ui.util.behavior.ThrottleJob
import app.databinding.ImageFrameBinding
import testing.setTestCodes
import emoji.markup.HapticType
import javax.inject.Inject
import livedata.FunctionObserver
import livedata.ViewModelFactory
import app.permission2.PermissionRequirement
import app.permission2.PermissionFragment
import app.permission2.SystemPermission
import app.permission2.PermissionType
import app.permission2.SharedPermissionViewModel
import productregistration.ProductRegistrationActivity
import productregistration.ScanFragment
import productregistration.ScanFragmentViewModel
import productregistration.ScanSharedStateViewModel
import testing.TestQrCodeScanner
import testing.TestQrCodes
import androidx.core.content.ContextCompat
import app.ui.startActivityThrottled
import app.lego.util.ButtonBindingAdapters

class CodeScanActivity : ProductRegistrationActivity() {
    /**
     * The flag is stored under the same key that `onCreate` reads back. If the extra is missing,
     * `onCreate` reads it as false.
     */
    companion object IntentBuilder {
        fun createIntent(context: Context, shouldUseSlideAnimation: Boolean): Intent =
            Intent(context, CodeScanActivity::class.java).putExtra("SHOULD_USE_ANIMATION", shouldUseSlideAnimation)
    }

    /**
     * Replaced from the intent in `onCreate`. Only `onPause` reads it, to pick the exit animation.
     */
    private var shouldUseAnimation = true

    @Inject lateinit var viewModelFactory: ViewModelFactory<ScanFragmentViewModel>

    private val scanViewModel by viewModels<ScanSharedStateViewModel>()

    private val permissionViewModel: SharedPermissionViewModel by viewModels()

    /**
     * The factory must be injected before `codeViewModel` is first used, which happens in
     * `onCreate` when its LiveData is observed.
     */
    private val codeViewModel: ScanFragmentViewModel by viewModels { viewModelFactory }

    /**
     * Set only in `onScanSuccess`, just before `finish()`, so `onPause` leaves the detail screen's
     * slide-in transition in place.
     */
    private var resultDelivered = false

    private lateinit var scanBinding: ImageFrameBinding

    /**
     * Assigned in `onCreate` after the result observer is registered. The failure branch runs
     * through it.
     */
    private lateinit var scanFailThrottleJob: ThrottleJob

    /**
     * Holds the raw values of failed codes already tracked, so each distinct unrecognized code
     * sends its event once per activity instance.
     */
    private val scannedNonLegoCodes = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scanBinding = ImageFrameBinding.inflate(layoutInflater)
        setContentView(scanBinding.root)

        scanBinding.setUiState(scanViewModel)
        shouldUseAnimation = intent.getBooleanExtra("SHOULD_USE_ANIMATION", false)

        supportFragmentManager.beginTransaction().apply {
            // The permission state at creation picks the first fragment. A later grant is handled
            // by the `granted` observer below.
            val hasCameraPermission = ContextCompat.checkSelfPermission(this@CodeScanActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            val fragment = if (hasCameraPermission) {
                ScanFragment()
            } else {
                PermissionFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "systemPermission",
                            SystemPermission(PermissionType.CAMERA, PermissionRequirement.QR_CODE_SCANNING)
                        )
                    }
                }
            }
            // Both kinds of fragment are added under the permission fragment's class name as the
            // tag.
            replace(
                R.id.code_scan_preview_container,
                fragment,
                PermissionFragment::class.java.simpleName
            )
        }.commit()

        permissionViewModel.granted.observe(this, FunctionObserver {
            it?.getContentIfNotHandled()?.let { isPermissionAllowed ->
                val previousFragment = supportFragmentManager.findFragmentById(R.id.code_scan_preview_container)
                // The swap happens only on a grant while the container does not already hold a
                // `ScanFragment`, so a running scanner is not replaced. A denial changes nothing
                // here.
                if (isPermissionAllowed && previousFragment !is ScanFragment) {
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.code_scan_preview_container, ScanFragment())
                    }.commit()
                }
            }
        })

        codeViewModel.scanResultLive.observe(this) { result ->
            when (result) {
                is CodeScanResult.Success -> {
                    // Skipped once the activity is finishing, so a late success cannot open the
                    // detail screen a second time.
                    if (!isFinishing) onScanSuccess(result.resultUrl)
                }
                is CodeScanResult.Failure -> {
                    // Failures go through the lifecycle-bound throttle job with a 3000 ms window,
                    // not one by one.
                    scanFailThrottleJob.doThrottled(3000L) {
                        // The failure haptic plays only if scanning was explicitly inactive before
                        // this block sets `scanActive` to true.
                        if (codeViewModel.scanActive.value == false) {
                            ButtonBindingAdapters.performHaptic(scanBinding.codeScanPreviewContainer, HapticType.SCAN_FAILURE)
                        }
                        codeViewModel.apply {
                            scanActive.value = true
                            val errorMessage = getString(R.string.productRegistration_error_wrongCode)
                            scanActive.value = true
                            message.postValue(errorMessage)
                        }

                        // A failure with no raw value is tracked every time. A raw value is
                        // tracked only on its first occurrence.
                        if (result.rawResult == null) {
                            legoTracking.trackCustomEvent("scan_failed", null)
                        } else if (!scannedNonLegoCodes.contains(result.rawResult)) {
                            scannedNonLegoCodes.add(result.rawResult)
                            legoTracking.trackCustomEvent("scan_failed_nonlegoqrcode", null)
                        }
                    }
                }
                is CodeScanResult.MagazineCampaign -> {
                    // Returns the fixed campaign URL under "customScanResultUrl" and closes
                    // without opening the detail screen. `resultDelivered` stays false, so
                    // `onPause` still applies the exit animation setting.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("customScanResultUrl", "https://brand.example/go/309/campaigns/magazine-vpc")
                        }
                    )
                    finish()
                }
            }
        }

        // A true event from the shared scan state closes the screen. False does nothing.
        scanViewModel.state.observe(this, FunctionObserver { it?.getContentIfNotHandled()?.let { shouldExecute -> if (shouldExecute) finish() } })

        scanFailThrottleJob = ThrottleJob(lifecycle)

        setTestCodes(
            *arrayOf(
                TestQrCodes.Entry(
                    "41364 Stephanie's Buggy & Trailer",
                    "HTTPS://BRAND.EXAMPLE/GO/38/0041364/6262667/WQV7JXXTRKQSR7V57"
                ),
                TestQrCodes.Entry(
                    "31087 Dune Buggy",
                    "HTTPS://BRAND.EXAMPLE/GO/38/0031087/6263533/WN79NKS9TL9JCCTS9"
                ),
                TestQrCodes.Entry(
                    "70832 Emmet's Builder Box!",
                    "HTTPS://BRAND.EXAMPLE/GO/38/0070832/6270742/5PFM7RSRVXVNMVD7M"
                ),

                TestQrCodes.Entry(
                    "42089 Power Boat",
                    "HTTPS://BRAND.EXAMPLE/GO/38/0042089/6263848/7CJVPSRTDDT9LMTR9"
                )
            )
        )

        // Codes from the test scanner go straight to `onScanSuccess`, bypassing the view model and
        // the `isFinishing` check.
        TestQrCodeScanner.init(this) { qrCode ->
            onScanSuccess(qrCode)
        }
    }

    /**
     * `TestQrCodes` sees each key first. Default handling runs only when it returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) =
        TestQrCodes.onKey(keyCode) || super.onKeyDown(keyCode, event)

    private fun onScanSuccess(url: String?) {
        // Below STARTED the result is dropped: no navigation, no tracking, and the screen stays
        // open.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ButtonBindingAdapters.performHaptic(scanBinding.codeScanPreviewContainer, HapticType.SCAN_SUCCESS)
            startActivityThrottled(SetDetailActivity.createIntent(this, scanResultCode = url))
            // Slides the detail screen in from the bottom while this one holds in place.
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_hold)
            // Set before `finish()`, so the `onPause` that follows skips the exit animation.
            resultDelivered = true
            legoTracking.trackCustomEvent(
                "scan_success",
                hashMapOf<String, Any?>(
                    // The sku is the sixth '/'-separated part of the URL, -1 if missing or not a number
                    Pair("sku", if (url != null) {
                        val parts = url.split('/')
                        if (parts.size > 5) {
                            try {
                                parts[5].toInt()
                            } catch (e: NumberFormatException) {
                                // A non-numeric part is logged and reported as -1. The success
                                // still completes.
                                e.printStackTrace()
                                -1
                            }
                        } else -1
                    } else -1),
                    Pair("productUri", url)
                )
            )
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a close without a delivered scan (back press, campaign result, state event) slides
        // out, or uses no animation when the flag is false.
        if (isFinishing && !resultDelivered) {
            overridePendingTransition(0, if (shouldUseAnimation) R.anim.slide_out_bottom else 0)
        }
    }
}
