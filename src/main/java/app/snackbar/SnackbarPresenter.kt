/*
 * Builds and shows a restyled long snackbar from a SnackbarConfig, tracking only one at a time. A
 * shared isShowing flag makes show return without effect until the current snackbar's dismiss
 * callback clears it. The message gets a 16dp bold font, a centered wrap-content layout in
 * landscape, the config's background at reduced alpha and its optional leading icon. If
 * Snackbar.make throws IllegalArgumentException, the message falls back to a long Toast. The
 * View.showSnackbar extension forwards to the same object.
 */
package app.snackbar

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.alnolin.common.legolife.R
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.ui.dpToPx
import app.ui.getColorCompat
import app.ui.isLandscape

object SnackbarPresenter {

    /**
     * Process-wide because this is an object; set just before show and cleared on dismissal, so a
     * second call during display is dropped, not queued.
     */
    private var isShowing: Boolean = false

    /**
     * Shows snack bar with provided config.
     */
    fun show(view: View, config: SnackbarConfig) {
        val text = config.messageRes
        if (isShowing) return

        try {
            // Snackbar.make needs a suitable parent up the view hierarchy and throws
            // IllegalArgumentException otherwise, which the catch below turns into a Toast.
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            val snackView = snackbar.view
            val messageTextView = snackView.findViewById<TextView>(R.id.snackbar_text)!!
            //edit layout for landscape mode
            if (snackView.context.isLandscape()) {
                val frameParam = snackView.layoutParams as FrameLayout.LayoutParams
                frameParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                snackView.layoutParams = frameParam
                (messageTextView.parent as LinearLayout).gravity = Gravity.CENTER
                val childParam = messageTextView.layoutParams as LinearLayout.LayoutParams
                childParam.weight = 0f
                childParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                messageTextView.layoutParams = childParam
            }
            // dpToPx already gives pixels, so the size unit must be COMPLEX_UNIT_PX to avoid
            // scaling twice.
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16))
            messageTextView.typeface = ResourcesCompat.getFont(view.context, R.font.cera_pro_bold)
            //set background color
            config.backgroundColorRes?.let { backgroundColorRes ->
                val backgroundColor: Int = snackView.context.getColorCompat(backgroundColorRes)
                // 255 * 0.75 = 191.25, truncated to alpha 191.
                val transparency = 0.75f
                snackView.setBackgroundColor(ColorUtils.setAlphaComponent(backgroundColor, (255 * transparency).toInt()))
            }
            //add optional icon
            config.iconRes?.let { iconRes ->
                messageTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                messageTextView.compoundDrawablePadding =
                        snackView.resources.getDimensionPixelOffset(R.dimen.content_padding)
            }
            //snackbar state management
            isShowing = true
            val dismissCallback = object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    isShowing = false
                    // the callback removes itself once the snackbar is gone
                    snackbar.removeCallback(this)
                }
            }
            snackbar.addCallback(dismissCallback)
            snackbar.show()
        } catch (e: IllegalArgumentException) {
            Toast.makeText(view.context, text, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Shows the snackbar of config on this view (SnackbarPresenter.show).
 */
fun View.showSnackbar(config: SnackbarConfig) = SnackbarPresenter.show(this, config)
