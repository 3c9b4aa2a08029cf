/*
 * Gives each feed view holder its own coroutine scope on the main dispatcher. A SupervisorJob
 * backs the scope, so one failed child does not cancel its siblings.
 */
package app.feed3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), CoroutineScope {

    val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main


    abstract class Base(view: View) : BaseViewHolder(view)
}
