/*
 * When run, restores a signing page's signature into the drawing view. If a saved signature
 * exists, it copies that signature into the view's path and scales it from the saved width to the
 * view's measured width. Otherwise it clears the path. In both cases it then redraws and reports
 * notifyDrawState(false).
 */
package signing

import android.graphics.Matrix
import android.view.View
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductPage
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView
import app.databinding.CodeOfConductBinding

class SignatureRenderer(
    view: CodeOfConductSigningView,
    private val binding: CodeOfConductBinding,
    private val state: CodeOfConductPage
) : Runnable {

    private val view: View = view

    override fun run() {
        // The cast throws ClassCastException unless state is a SigningPage.
        val page = state as CodeOfConductPage.SigningPage
        val signingView = binding.codeOfConductSigningView
        val savedSignature = page.signatureData
        val viewWidth: Float = view.measuredWidth.toFloat()
        val drawingView = signingView.binding.drawingView

        if (savedSignature != null) {
            val savedPath = savedSignature.savedPath
            // For example, a signature saved at 400 px and shown at 600 px gives a ratio of 1.5.
            val savedWidth = savedSignature.signatureWidth
            // Scale the saved signature to the current view width
            val ratio = viewWidth / savedWidth

            val dest = drawingView.path
            // set copies savedPath into the view's own path, so the transform below leaves the
            // saved signature unchanged.
            dest.set(savedPath)

            val matrix = Matrix().apply {
                // The pivot at 0,0 scales every point away from the view's top-left corner.
                setScale(ratio, ratio, 0f, 0f)
            }

            dest.transform(matrix)
            drawingView.invalidate()
        } else {
            drawingView.path.reset()
            drawingView.invalidate()
        }

        signingView.notifyDrawState(false)
    }
}
