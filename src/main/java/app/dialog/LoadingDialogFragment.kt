/*
 * Shows a loading dialog with a transparent, titleless window that touches outside cannot dismiss,
 * using the DialogLoadingBinding layout.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding.DialogLoadingBinding
import com.alnolin.common.legolife.R

class LoadingDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            window?.apply {
                // requestFeature must run before the dialog gets its content view, so this window
                // setup happens here, before the view is returned.
                requestFeature(Window.FEATURE_NO_TITLE)
                attributes.windowAnimations = R.style.LoadingDialog
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }

            setCanceledOnTouchOutside(false)
        }

        return DialogLoadingBinding.inflate(inflater, container, false)
            .root
    }
}
