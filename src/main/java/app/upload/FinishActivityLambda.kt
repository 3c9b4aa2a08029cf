/*
 * A no-argument callback that finishes the upload activity when invoked, unless keepOpen was true.
 */
package app.upload

import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

private class FinishActivityLambda(
    private val activity: UploadFlowActivity,
    private val keepOpen: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!keepOpen) {
            activity.finish()
        }
    }
}
