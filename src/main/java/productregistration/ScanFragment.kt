package productregistration

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.camera.core.ImageAnalysis
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding.ScanBinding
import app.ui.setOnAnimationEnd
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedata.ViewModelFactory
import java.util.concurrent.Executors
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A fragment responsible for scanning QR codes for the product registration.
 *
 * This fragment analyses the camera frames with [ImageAnalysis] to detect QR codes on them.
 * A demo QR code fades out when the view starts.
 */
internal class ScanFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanFragmentViewModel>

    /**
     * Scoped to the activity, so the state outlives this fragment's view; viewModelFactory must be
     * injected before first access.
     */
    val viewModel by activityViewModels<ScanFragmentViewModel> { viewModelFactory }

    /**
     * The [ImageAnalysis] instance that digests all frames to detect the presence of the QR code data.
     */
    private val imageAnalysis = ImageAnalysis.Builder().build()

    /**
     * The single-thread executor that runs the analyzer; it lives as long as this fragment.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ScanBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setScanViewModel(viewModel)

        // Window bounds come from WindowMetrics on API 30+ and from the display size on older
        // versions.
        requireActivity().let { activity ->
            // get the real screen dimension to size the demo QR code to the scan area
            val (width, height) =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val bounds = activity.windowManager.currentWindowMetrics.bounds
                    bounds.width() to bounds.height()
                } else {
                    val size = Point()
                    activity.windowManager.defaultDisplay.getSize(size)
                    size.x to size.y
                }
            // the scan area edge is a percentage of the shorter screen side
            val scanBarcodeEdgePx = (min(width, height) * viewModel.scanAreaPercent).roundToInt()

            // resize the demo QR code to the scan area
            binding.fragmentScanDemoQrCode.layoutParams.apply {
                // Both sides get the same edge, so the demo code stays square; a 1080×2340 screen
                // at 0.7 gives 756 px.
                this.height = scanBarcodeEdgePx
                this.width = scanBarcodeEdgePx
            }
        }

        // Each message restarts a 3 s fade; when it ends, HideMessageAction hides the title and
        // sets scanActive to false.
        viewModel.message.observe(viewLifecycleOwner) { msg ->
            binding.scanTitle.visibility = View.VISIBLE
            binding.scanTitle.text = msg
            val alpha = AlphaAnimation(1.0f, 0.0f)
            alpha.duration = 3000
            // A factor of 4 keeps the text mostly opaque until late in the fade.
            alpha.interpolator = AccelerateInterpolator(4f)
            alpha.setOnAnimationEnd(HideMessageAction(binding, this))
            alpha.start()
            binding.scanTitle.animation = alpha
        }

        // The frame is closed inside processPreviewFrame, not here; CameraX delivers no further
        // frame until that happens, so the analyzer returns at once.
        imageAnalysis.setAnalyzer(analysisExecutor) { imageProxy ->
            viewModel.viewModelScope.launch { processPreviewFrame(viewModel, imageProxy) }
        }

        // Runs on every start of the view lifecycle, rebinding the camera and showing the demo
        // code again for a 1 s fade.
        LifecycleEventDispatcher(
            viewLifecycleOwner,
            onStart = {
                binding.fragmentScanCameraView.bind(
                    viewLifecycleOwner,
                    imageAnalysis,
                    frontCamera = false,
                    errorAction = ScanErrorAction(this)
                )
                val view = binding.fragmentScanDemoQrCode
                view.visibility = View.VISIBLE
                val animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 1000
                animation.setOnAnimationEnd(HideViewAction(view))
                animation.start()
                view.animation = animation
            }
        )

        // Tracked once per view creation, not on each start.
        legoTracking.messageHandler.track("productregistration:scan")
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }
}
