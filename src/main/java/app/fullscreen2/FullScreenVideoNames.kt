/*
 * Gives the full-screen video code the names it calls, each forwarding to one existing member,
 * extension or constructor under another name or argument order. No state is kept, and each call
 * goes straight through.
 */
package app.fullscreen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.showAltSheetWithCallbacks
import app.ui.showSheetWithCallbacks
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import java.util.UUID

internal val FullScreenItem.FullScreenVideo.videoId: UUID
    get() = id

/**
 * Each read calls requireAppContext again; nothing is cached here.
 */
internal val LEGOLifeApplication.Companion.instance
    get() = LEGOLifeApplication.requireAppContext()

internal fun showSheetWithCallbacks(fragment: Fragment, onDismiss: () -> Unit) =
    fragment.showSheetWithCallbacks(onDismiss)

internal fun showAltSheetWithCallbacks(fragment: Fragment, handleClose: () -> Unit) =
    fragment.showAltSheetWithCallbacks(handleClose)

/**
 * The actions are passed on by name, so start, stop and destroy cannot swap places.
 */
internal fun LifecycleEventDispatcher(
    lifecycleOwner: LifecycleOwner,
    onStartAction: () -> Unit,
    onStopAction: () -> Unit,
    onDestroyAction: () -> Unit
) = LifecycleEventDispatcher(lifecycleOwner, onStart = onStartAction, onStop = onStopAction, onDestroy = onDestroyAction)

/**
 * Suspends for as long as submitVideoProgressIfLong does and returns its result.
 */
internal suspend fun FullScreenVideoViewModel.submitVideoProgress(progress: Long) = submitVideoProgressIfLong(progress)
