/*
 * Hosts a fragment inside Compose. AndroidView creates a FragmentContainerView whose id is kept
 * across recreation. The first update commits the caller's transaction into that container, and
 * every later update passes the container to a non-public FragmentManager method through
 * reflection.
 */
package app.ui.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

@Composable
public fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerId: Int) -> Unit
) {
    // The id is saveable, so after recreation a restored fragment finds a container with the same
    // id it was attached to.
    val containerViewId = rememberSaveable { mutableStateOf(View.generateViewId()) }
    // The flag is also saveable, so a restored composition does not commit the caller's
    // transaction a second time.
    val fragmentCommitted = rememberSaveable { mutableStateOf(false) }
    AndroidView(
        factory = { context ->
            FragmentContainerView(context)
                .apply {
                    id = containerViewId.value
                }
        },
        modifier = modifier,
        update = {
            if (!fragmentCommitted.value) {
                // allowStateLoss lets the commit go ahead even after the state has been saved; the
                // caller's block receives the container id to add or replace into.
                fragmentManager.commit(allowStateLoss = true) {
                    commit(it.id)
                }
                fragmentCommitted.value = true
            } else {
                ensurePostponedTransactionsAreExecuted(fragmentManager, fragmentView = it)
            }
        }
    )
}

private fun ensurePostponedTransactionsAreExecuted(fragmentManager: FragmentManager, fragmentView: FragmentContainerView) {
    // Calls the non-public FragmentManager method "P" with the container view through reflection
    val method = FragmentManager::class.java
        .getDeclaredMethod("P", FragmentContainerView::class.java)
    // The method is non-public, so access has to be enabled; getDeclaredMethod throws
    // NoSuchMethodException if no method with that name and parameter type exists.
    method.isAccessible = true
    method.invoke(fragmentManager, fragmentView)
}
