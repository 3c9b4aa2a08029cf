/*
 * Runs the code-scan screen and swaps a permission-request fragment or a scan fragment in one
 * container as the camera permission LiveData changes. Scan results come through the
 * activity-scoped `ScanFragmentViewModel`. A success with internet opens the product detail screen
 * and closes this one. A failure shows an error and posts a tracking event. A `didSave` callback
 * forces the scan fragment back once saving completes, and a `shouldFinish` flag on the screen's
 * own view model closes the activity. The `didSave` callback is kept in a field so `onDestroy` can
 * unregister it.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alnolin.common.legolife.CodeScanActivityBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder
import com.alnolin.common.legolife.infrastructure.tracking.AnalyticsTracker
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker
import com.alnolin.common.legolife.ui.interfaces.productregistration.scan.PermissionFragmentViewModel
import com.alnolin.common.legolife.ui.interfaces.productregistration.scan.PermissionRequestFragment
import com.alnolin.common.legolife.ui.interfaces.productregistration.scan.ScanFragment
import com.alnolin.common.legolife.ui.interfaces.productregistration.scan.ScanFragmentViewModel
import com.alnolin.common.legolife.ui.interfaces.productregistration.scan.ScanResult
import com.alnolin.common.legolife.ui.interfaces.productregistration.scan.ScanViewModel
import com.alnolin.common.legolife.ui.util.ModelFactory
import javax.inject.Inject

class CodeScanActivity: AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ModelFactory<ScanFragmentViewModel>

    @Inject
    lateinit var trackingProvider: AnalyticsTracker

    private lateinit var binding: CodeScanActivityBinding
    private lateinit var viewModel: ScanViewModel
    private lateinit var permissionFragmentViewModel: PermissionFragmentViewModel
    private lateinit var scanFragmentViewModel: ScanFragmentViewModel
    /**
     * Set only on a successful scan; `onPause` reads it to skip the slide-out exit, so the detail
     * screen's slide-in transition is kept.
     */
    private var scanSucceeded = false
    /**
     * Payloads of failed codes already reported, so scanning the same code again posts
     * "scan_failed_nonlegoqrcode" only once per activity instance.
     */
    private val scannedNonLegoCodes: MutableList<String> = mutableListOf()
    private lateinit var didSaveCallback: Observable.OnPropertyChangedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentHolder.component(this).inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_code_scan)
        // Built with a plain constructor, not through a provider, so each `onCreate` gets a fresh
        // instance that is not retained across configuration changes.
        viewModel = ScanViewModel()
        binding.viewModel = viewModel

        // Obtained from this activity's provider, so the instance outlives configuration changes
        // and a new `onCreate` observes the same permission state.
        permissionFragmentViewModel = ViewModelProviders.of(this).get(PermissionFragmentViewModel::class.java)
        permissionFragmentViewModel.hasPermission.observe(this, Observer { hasPermission ->
            hasPermission?.run {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.code_scan_preview_container)
                // Skips the replace when the container already holds ScanFragment
                // (permission true) or PermissionRequestFragment (permission false).
                val shouldExecuteChanges = (hasPermission && currentFragment !is ScanFragment)
                        || (!hasPermission && currentFragment !is PermissionRequestFragment)
                if (shouldExecuteChanges) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    // the permission screen is only shown when scanning is not yet possible
                    val nextFragment = if (!hasPermission && !ScanFragment.canScanWithoutPermission(this@CodeScanActivity)) {
                        PermissionRequestFragment()
                    } else {
                        ScanFragment()
                    }
                    fragmentTransaction.replace(R.id.code_scan_preview_container, nextFragment)
                    fragmentTransaction.commit()
                }
            }
        })

        scanFragmentViewModel = ViewModelProviders.of(this, viewModelFactory).get(ScanFragmentViewModel::class.java)
        scanFragmentViewModel.scanResult.observe(this, Observer { result ->
            when (result) {
                // Null values on the LiveData are ignored.
                null -> return@Observer
                is ScanResult.ScanSuccess -> onScanSuccess(result)
                is ScanResult.ScanFailure -> onScanFailure(result)
            }
        })
        // When `didSave` turns true, permission is marked granted and ScanFragment replaces
        // whatever the container holds, without the checks the permission observer makes.
        didSaveCallback = object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (scanFragmentViewModel.didSave.get()) {
                    permissionFragmentViewModel.permissionGranted = true
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.code_scan_preview_container, ScanFragment())
                    fragmentTransaction.commit()
                }
            }
        }
        scanFragmentViewModel.didSave.addOnPropertyChangedCallback(didSaveCallback)
        viewModel.shouldFinish.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.shouldFinish.get()) {
                    finish()
                    // Resetting the flag fires this callback again, but `get()` is then false, so
                    // `finish()` runs once per true value.
                    viewModel.shouldFinish.set(false)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The success path has already set its own slide-in transition, so the slide-out only
        // plays when leaving without a successful scan.
        if (isFinishing && !scanSucceeded) {
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
    }

    override fun onResume() {
        super.onResume()
        permissionFragmentViewModel.onResume()
    }

    override fun onDestroy() {
        // Guards the case where `onCreate` stopped before the callback was assigned.
        if (::didSaveCallback.isInitialized) {
            scanFragmentViewModel.didSave.removeOnPropertyChangedCallback(didSaveCallback)
        }
        super.onDestroy()
    }

    private fun onScanSuccess(success: ScanResult.ScanSuccess) {
        // Nothing below runs unless the connectivity check reports internet; otherwise this result
        // has no effect here.
        if (ConnectivityChecker.of(this).addToDatabase(supportFragmentManager).hasInternet) {
            // A result arriving while the activity is below STARTED is dropped instead of starting
            // an activity from the background.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                scanFragmentViewModel.isActive = false
                startActivity(ProductDetailActivity.createIntent(this, ProductData.Found(success.result.text)))
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_hold)
                // Set before `finish()` so the `onPause` that follows sees it and keeps the
                // slide-in transition.
                scanSucceeded = true
                finish()
                // `finish()` only schedules closing, so the tracking event is still posted in this
                // call.
                val eventData = hashMapOf("sku" to SkuUtils.of(success.result.text))
                trackingProvider.tracker().postEvent("scan_success", eventData)
            }
        }
    }

    private fun onScanFailure(result: ScanResult.ScanFailure) {
        scanFragmentViewModel.hasScanFailed.set(true)
        val errorMsg = getString(R.string.productRegistration_error_wrongCode)
        scanFragmentViewModel.showError(errorMsg)
        // With a payload, only a payload not seen before is recorded and tracked; for example, the
        // same code scanned twice posts one event. A null payload posts "scan_failed" instead,
        // because the `run` block yields Unit, never null.
        result.data?.run {
            if (scannedNonLegoCodes.contains(this).not()) {
                scannedNonLegoCodes.add(this)
                trackingProvider.tracker().postEvent("scan_failed_nonlegoqrcode", null)
            }
        } ?: trackingProvider.tracker().postEvent("scan_failed", null)
    }

    companion object {

        @JvmStatic
        fun startScanner(context: Context) {
            val intent = Intent(context, CodeScanActivity::class.java)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_hold)
        }
    }
}
