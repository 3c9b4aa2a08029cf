/*
 * Makes each reel view holder its own main-thread coroutine scope, so work launched per item can
 * be cancelled through its job.
 */
package reel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class ReelBaseViewHolder(view: View) : RecyclerView.ViewHolder(view),
    CoroutineScope {
    /**
     * With a SupervisorJob, one failing child cancels neither its siblings nor the scope.
     */
    val job: Job = SupervisorJob()
    private val coroutineScope = job + Dispatchers.Main
    override val coroutineContext: CoroutineContext
        get() = coroutineScope
}
