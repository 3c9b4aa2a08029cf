/*
 * Fragment helpers: a landscape check read from a boolean resource, and two functions that show a
 * DialogFactory dialog in childFragmentManager with a single callback wired to all four of its
 * actions.
 */
@file:JvmName("FragmentUtilsKt")

package app.ui

import androidx.fragment.app.Fragment
import app.dialog.DialogFactory
import util.AppUtils
import com.alnolin.common.legolife.R
import livedata.ConsumableEvent

fun Fragment.isLandscape() = resources.getBoolean(R.bool.isLandscape)

fun Fragment.showSheetWithCallbacks(callback: (() -> Unit)?) {
    // All four hooks share this one ConsumableEvent and so go through the same
    // getContentIfNotHandled check; a null callback leaves them nothing to invoke.
    val action = ConsumableEvent(callback)
    val errorDialog = DialogFactory.createNoConnectionDialog(resources)
    errorDialog.onDismissAction = { action.getContentIfNotHandled()?.invoke() }
    errorDialog.onTopAction = { action.getContentIfNotHandled()?.invoke() }
    errorDialog.onBottomAction = { action.getContentIfNotHandled()?.invoke() }
    errorDialog.onCancelAction = { action.getContentIfNotHandled()?.invoke() }

    AppUtils.ensureFragmentAdded(errorDialog, childFragmentManager)
}

fun Fragment.showAltSheetWithCallbacks(callback: (() -> Unit)?) {
    val action = ConsumableEvent(callback)
    // Identical to showSheetWithCallbacks, except that it builds the error dialog instead of the
    // no-connection dialog.
    val errorDialog = DialogFactory.createErrorDialog(resources)
    errorDialog.onDismissAction = { action.getContentIfNotHandled()?.invoke() }
    errorDialog.onTopAction = { action.getContentIfNotHandled()?.invoke() }
    errorDialog.onBottomAction = { action.getContentIfNotHandled()?.invoke() }
    errorDialog.onCancelAction = { action.getContentIfNotHandled()?.invoke() }

    AppUtils.ensureFragmentAdded(errorDialog, childFragmentManager)
}
