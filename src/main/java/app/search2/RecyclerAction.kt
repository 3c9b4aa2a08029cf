package app.search2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity

class RecyclerAction(val action: Int, val view: RecyclerView) : Runnable {
    override fun run() {
        // Action 0 takes the decoration branch; every other value takes the else branch.
        when (action) {
            0 -> {
                // Invalidate item decorations
                if (view.q.size != 0) {
                    val layout = view.n

                    layout?.n("Cannot invalidate item decorations during a scroll or layout")

                    view.Q()
                    view.requestLayout()
                }
            }
            else -> {
                val zero = CommentingActivity.ZERO
                // Throws ClassCastException if the layout manager is not a LinearLayoutManager.
                val layoutManager = (view.layoutManager as LinearLayoutManager)

                if (layoutManager.Z0() > 3)
                    view.g0(3)

                view.j0(0)
            }
        }
    }
}
