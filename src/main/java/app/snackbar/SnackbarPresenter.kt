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
import com.alnolin.common.legolife.R.id as ViewIds
import data.toAlpha
import app.font.f_2
import o3.a_2
import infobanner2.dpToPx
import infobanner2.getDimensionPixelSize
import infobanner2.isLandscape

object SnackbarPresenter {

    /**
     * Shared by every caller: while one snackbar is up, later show calls are dropped, not queued.
     */
    private var isShowing: Boolean = false

    /**
     * Shows snack bar with provided config.
     */
    fun show(view: View, config: SnackbarConfig) {
        val text = config.messageRes
        // Checked before the try, so a dropped call shows no Toast either.
        if (isShowing) return

        try {
            val snackbar = Snackbar.h(view, text)
            val snackView = snackbar.i
            val messageTextView = snackView.findViewById<TextView>(ViewIds.snackbar_text)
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
            // Converted to pixels because the size is given in COMPLEX_UNIT_PX.
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPx())
            messageTextView.typeface = f_2.a(view.context, R.font.cera_pro_bold)
            //set background color
            config.backgroundColorRes?.let { backgroundColorRes ->
                val backgroundColor: Int = snackView.context.getDimensionPixelSize(backgroundColorRes)
                // 255 * 0.75 = 191.25, the alpha passed through toAlpha.
                val transparency = 0.75f
                snackView.setBackgroundColor(a_2.e(backgroundColor, (255 * transparency).toAlpha()))
            }
            //add optional icon
            config.iconRes?.let { iconRes ->
                messageTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                messageTextView.compoundDrawablePadding =
                        snackView.resources.getDimensionPixelOffset(R.dimen.content_padding)
            }
            //snackbar state management
            isShowing = true
            // Clears the flag on dismissal and unregisters itself so it cannot fire twice.
            val dismissCallback = object : Snackbar.a_2() {
                override fun a(transientBottomBar: Snackbar?) {
                    isShowing = false
                    // the callback removes itself once the snackbar is gone
                    snackbar.s?.remove(this)
                }
            }
            // The callback list may be null; create it before adding.
            if (snackbar.s == null) {
                snackbar.s = ArrayList()
            }
            snackbar.s.add(dismissCallback)
            snackbar.i()
        } catch (e: IllegalArgumentException) {
            // Falls back to a long Toast with the same message.
            Toast.makeText(view.context, text, Toast.LENGTH_LONG).show()
        }
    }
}
