/*
 * Closes the given upload activity when invoked as a no-argument callback.
 */
package app.finalize

import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity

class FinishActivityActionB(val activity: FinalizeUploadActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
