package app.auth2

import android.content.Context
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

/**
 * Runs as the onGranted callback of the upload permission request. It opens the upload flow with
 * nothing preselected, so the flow itself picks the content.
 */
class UploadIntentProvider(
    private val activity: MainActivity,
    private val context: Context,
    private val cameraPermission: Boolean,
    private val startPoint: UploadFlowActivity.StartPoint
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(
            UploadFlowActivity.IntentFactory.createIntent(
                context = context,
                shouldOpenCamera = cameraPermission,
                startPoint = startPoint
            )
        )
    }
}
