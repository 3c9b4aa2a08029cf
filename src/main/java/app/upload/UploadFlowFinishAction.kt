/*
 * A callable that ends the upload activity when invoked, doing nothing if keepOpen is true.
 */
package app.upload

import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

class UploadFlowFinishAction(
    private val activity: UploadFlowActivity,
    private val keepOpen: Boolean
) : () -> Unit {
    override fun invoke() {
        if (!keepOpen) {
            activity.finish()
        }
    }
}
