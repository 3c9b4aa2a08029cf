/*
 * A callable that finishes the upload activity unless keepOpen was set.
 */
package app.upload

import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

class UploadFlowDismissAction(
    private val activity: UploadFlowActivity,
    private val keepOpen: Boolean
) : () -> Unit {
    override fun invoke() {
        if (!keepOpen) {
            activity.finish()
        }
    }
}
