package productregistration

import android.app.Application
import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.scan.CodeScanResult

/**
 * The [ScanFragment]'s view model.
 *
 * @property config The scan configuration used for the pattern matching and the barcode scanning.
 */
class ScanFragmentViewModel(application: Application, internal val config: BarcodeScanConfig) : ViewModel() {

    /**
     * Written with postValue from the frame-processing coroutine; observers should use
     * scanResultLive.
     */
    val scanResult = MutableLiveData<CodeScanResult>()
    val scanResultLive = scanResult as LiveData<CodeScanResult>

    /**
     * Update the UI with a message display
     */
    val message = MutableLiveData<String>()

    /**
     * Whether a scan is currently active.
     *
     * Value is `false` initially.
     */
    val scanActive = MutableLiveData(false)

    /**
     * Indicates a problem while binding the camera.
     *
     * Value is `true` once binding the camera preview reported an error, `false` otherwise.
     */
    val scanFailed = MutableLiveData(false)

    /**
     * The fraction of the shorter screen side used for the scan area, read from the resources.
     */
    val scanAreaPercent = with(TypedValue()) {
        // The resource must be stored as a plain float, because float reads the raw data with no
        // unit conversion; 0.7 means 70 % of the shorter side.
        application.resources.getValue(R.dimen.product_reg_scan_area_percent, this, true)
        float
    }
}
