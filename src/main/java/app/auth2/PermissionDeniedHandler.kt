package app.auth2

import android.content.Context
import com.alnolin.common.legolife.ui.interfaces.BaseAuthActivity

/**
 * The context must be a BaseAuthActivity. Any other Context throws ClassCastException when
 * invoked.
 */
class PermissionDeniedHandler(private val context: Context) : () -> Unit {
    override fun invoke() {
        (context as BaseAuthActivity).handlePermissionDenied()
    }
}
